/*
 * Response listing category groups, each with id, name, sort order, a default-selected flag and
 * its member categories.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class CategoryGroupsResponse
{
    public ArrayList<CategoryGroup> group;

    public class CategoryGroup
    {
        public int id;
        public String name;
        public int order;
        public boolean defaultSelected;
        public ArrayList<Category> category;
    }
}
