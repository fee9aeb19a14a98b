/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.norrinia.breakingsports.api.models;

public class BotResponse
{
}
