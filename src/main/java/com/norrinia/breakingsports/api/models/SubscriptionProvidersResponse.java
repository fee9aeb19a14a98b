/*
 * Wraps a list of Provider objects in a single field.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class SubscriptionProvidersResponse {

    public ArrayList<Provider> provider;
}
