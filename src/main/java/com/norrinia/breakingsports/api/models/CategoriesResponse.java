/*
 * Response wrapper holding a plain list of Category objects under the name category.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class CategoriesResponse
{
    public ArrayList<Category> category;
}
