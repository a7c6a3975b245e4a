/*
 * Lists the relationship kinds, each tied to its lowercase text value.
 */
package com.ralvibex.consumer.data.model;

import java.util.Objects;

public enum RelationshipType {

    IPAD("ipad"),
    LISTING_ONLY("listing_only"),
    NO_CONTRACT("no_contract"),
    CHURNED("churned"),
    SELF_ONBOARDED("self_onboarded"),
    UNKNOWN("unknown");

    public String VALUE;

    RelationshipType(String value) {
        this.VALUE = value;
    }

    /**
     * Compares the exact text; null or a different case gives false.
     */
    public boolean is(String type) {
        return VALUE.equals(type);
    }

    /**
     * Returns the first constant whose VALUE matches. null or unknown text falls back to UNKNOWN.
     */
    public static RelationshipType getType(String value) {
        for (RelationshipType eachType : RelationshipType.values()) {
            if (Objects.equals(eachType.VALUE, value)) {
                return eachType;
            }
        }
        return UNKNOWN;
    }

}
