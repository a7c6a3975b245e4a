/*
 * Holds an error type, an error message and a list of per-attribute Validation entries, each an
 * attribute paired with a message, all exposed through read-only accessors.
 */
package com.ralvibex.consumer.data.model;

import java.util.ArrayList;
import java.util.List;

public class ValidationError
{
    /**
     * Starts empty, but reading from a parcel can set it to null.
     */
    List<Validation> validations = new ArrayList<>();
    String type;
    String error;

    public String error()
    {
        return this.error;
    }


    public String type()
    {
        return this.type;
    }


    public List<Validation> validations()
    {
        return validations;
    }

    public static class Validation
    {
        String attribute;

        String message;

        public String attribute()
        {
            return attribute;
        }


        public String message()
        {
            return message;
        }

    }

}
