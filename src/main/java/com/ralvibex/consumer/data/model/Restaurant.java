/*
 * Holds a restaurant record together with its nested Experience, User and UserLocation types.
 * Fields are package-private so the Parcelable wrappers in this package can read and assign them
 * directly, while other code goes through the public accessors. Most fields carry a Gson
 * @SerializedName name or an @Flatten key path. List fields start as empty ArrayLists, so they are
 * null only when something assigns null, such as a parcel read of a -1 count. equals and hashCode
 * both depend only on id.
 */
package com.ralvibex.consumer.data.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import org.joda.time.LocalDateTime;

import app.json.Flatten;

public class Restaurant {

    /**
     * The class's simple name, kept as a constant.
     */
    public static final String TAG = Restaurant.class.getSimpleName();
    @Flatten("attributes::address_line_1")
    String addressLine1;
    @Flatten("attributes::address_line_2")
    String addressLine2;
    @Flatten("attributes::alcohol")
    Boolean alcohol;
    @Flatten("attributes::ratings_average")
    String averageRating;
    @Flatten("attributes::ratings_img")
    String averageRatingImageURL;
    @Flatten("attributes::city")
    String city;
    @Flatten("attributes::description")
    String description;
    @Flatten("attributes::establishment_type")
    String establishmentType;
    /**
     * The Gson annotation maps this field to the JSON key "id". That key is the only value equals
     * and hashCode use.
     */
    @SerializedName("id")
    String id;
    @Flatten("attributes::image_url")
    String imageUrl;
    @Flatten("attributes::key")
    String key;
    @Flatten("attributes::latitude")
    Float latitude;
    @Flatten("attributes::longitude")
    Float longitude;
    @Flatten("attributes::name")
    String name;
    @Flatten("attributes::neighborhood_name")
    String neighborhoodName;
    @Flatten("attributes::ratings_count")
    Long numberOfRatings;
    /**
     * This empty default means callers see an empty list, not null, when no value is assigned.
     */
    @Flatten("attributes::payments")
    List<String> payments = new ArrayList<>();
    @Flatten("attributes::phone")
    String phone;
    @Flatten("attributes::price_level")
    Long priceLevel;
    @Flatten("attributes::slug")
    String slug;
    @Flatten("attributes::promotional_groups")
    List<PromoGroup> promoGroups = new ArrayList<>();
    /**
     * A primitive, so it defaults to false and is parcelled without a null marker. A setter also
     * changes it.
     */
    @Flatten("attributes::require_booking_preference_enabled")
    boolean mandatoryPreferences;
    @Flatten("attributes::custom_confirmation_comments")
    String customConfirmationComments;
    @Flatten("attributes::cuisine")
    String cuisineName;
    @Flatten("attributes::operating_hours")
    String operatingHours;
    @Flatten("attributes::attire")
    String attire;

    @Flatten("attributes::experiences")
    List<Experience> experiences = new ArrayList<>();

    @Flatten("attributes::image_urls")
    List<String> imageUrls = new ArrayList<>();

    @Flatten("attributes::good_for")
    List<String> goodFor = new ArrayList<>();

    @Flatten("attributes::labels")
    List<String> labels = new ArrayList<>();

    @Flatten("attributes::deal")
    String deal;

    @Flatten("attributes::external_ratings_url")
    String externalRatingsUrl;

    @Flatten("attributes::menu_url")
    String menuUrl;

    @Flatten("attributes::terms_and_conditions")
    String termsAndConditions;

    @Flatten("attributes::country_code")
    String countryCode;

    /**
     * Unlike most fields, this path starts under "relationships" rather than "attributes".
     */
    @Flatten("relationships::region::data::id")
    String regionId;

    @Flatten("attributes::valet")
    Boolean valet;

    @Flatten("attributes::outdoor_seating")
    Boolean outdoorSeating;

    @Flatten("attributes::smoking")
    Boolean smoking;

    /**
     * Boxed, so it can be null. The accessor turns null into 0.
     */
    @Flatten("attributes::reservation_notice_duration")
    Integer reservationNoticeDuration;

    /**
     * Parcelled by constant name, so the constant names form part of the parcel format.
     */
    @Flatten("attributes::relationship_type")
    RelationshipType relationshipType;

    @Flatten("attributes::notice")
    String notice;

    @Flatten("attributes::difficult")
    Boolean difficult;

    @SerializedName("type")
    String type;

    @Flatten("attributes::online_seating_shifts")
    List<OnlineSeatingShift> onlineSeatingShifts = new ArrayList<>();

    /**
     * Has no annotation and is set through rating(Rating). reviews() reads from it.
     */
    Rating rating;

    public List<Experience> experiences() {
        return experiences;
    }

    public List<OnlineSeatingShift> onlineSeatingShifts() {
        return onlineSeatingShifts;
    }

    /**
     * Replaces the whole list reference; it does not add to the existing list.
     */
    public void experiences(List<Experience> experiences) {
        this.experiences = experiences;
    }

    public List<String> goodFor() {
        return goodFor;
    }

    public void onlineSeatingShifts(List<OnlineSeatingShift> onlineSeatingShifts) {
        this.onlineSeatingShifts = onlineSeatingShifts;
    }

    public String addressLine1() {
        return addressLine1;
    }

    public String addressLine2() {
        return addressLine2;
    }

    public Boolean alcohol() {
        return alcohol;
    }

    public String averageRating() {
        return averageRating;
    }

    public String averageRatingImageURL() {
        return averageRatingImageURL;
    }

    public String city() {
        return city;
    }

    /**
     * The accessor's name differs from the field it returns, customConfirmationComments.
     */
    public String confirmComments() {
        return customConfirmationComments;
    }

    public String countryCode() {
        return countryCode;
    }

    public String cuisineName() {
        return cuisineName;
    }

    public String deal() {
        return deal;
    }

    public String description() {
        return description;
    }

    /**
     * Two restaurants are equal when they have the same id, whatever their other fields hold. This
     * lets collections treat separately loaded copies of one restaurant as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Restaurant && id.equals(((Restaurant) o).id());
    }

    public String establishmentType() {
        return establishmentType;
    }

    public String externalRatingsUrl() {
        return externalRatingsUrl;
    }

    public boolean getMandatoryPreferences() {
        return mandatoryPreferences;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Uses the id's hash, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public String id() {
        return id;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public List<String> imageUrls() {
        return imageUrls;
    }

    public String key() {
        return key;
    }

    public List<String> labels() {
        return labels;
    }

    public Float latitude() {
        return latitude;
    }

    public Float longitude() {
        return longitude;
    }

    public String menuUrl() {
        return menuUrl;
    }

    public String name() {
        return name;
    }

    public String neighborhoodName() {
        return neighborhoodName;
    }

    public String notice() {
        return notice;
    }

    public Long numberOfRatings() {
        return numberOfRatings;
    }

    public String operatingHours() {
        return operatingHours;
    }

    public Boolean outdoorSeating() {
        return outdoorSeating;
    }

    public String phone() {
        return phone;
    }

    public Long priceLevel() {
        return priceLevel;
    }

    public List<PromoGroup> promoGroups() {
        return promoGroups;
    }

    public void rating(Rating rating) {
        this.rating = rating;
    }

    public String regionId() {
        return regionId;
    }

    /**
     * Returns 0 when the value is absent, so callers always get a number. For example, a null
     * duration comes back as 0.
     */
    public Integer reservationNoticeDuration() {
        return reservationNoticeDuration == null ? 0 : reservationNoticeDuration;
    }

    /**
     * Delegates to the Rating held in the rating field.
     */
    public List<Review> reviews() {
        return rating.reviews();
    }

    public Boolean isDifficult() {
        return difficult;
    }

    public void setMandatoryPreferences(boolean mandatoryPreferences) {
        this.mandatoryPreferences = mandatoryPreferences;
    }

    public Boolean smoking() {
        return smoking;
    }

    public String termsAndConditions() {
        return termsAndConditions;
    }

    public String type() {
        return type;
    }

    public Boolean valet() {
        return valet;
    }

    /**
     * One experience a restaurant offers. It has its own id, type, times and optional list of
     * upcoming dates, and is parcelled by Restaurant$Experience$$Parcelable.
     */
    public static class Experience {

        public static final String TAG = Experience.class.getSimpleName();
        public static final String DATE = "EXPERIENCE_DATE";
        /**
         * Experience-type values. isRecurring compares experienceType against the "Recurring"
         * constant.
         */
        private static final String EXPERIENCE_TYPE_SINGLE = "Single";
        private static final String EXPERIENCE_TYPE_RECURRING = "Recurring";
        @Flatten("attributes::description")
        String description;

        @Flatten("attributes::end_time")
        LocalDateTime endTime;

        @Flatten("attributes::experience_type")
        String experienceType;

        @Flatten("attributes::flyer_url")
        String flyerUrl;

        @SerializedName("id")
        String id;

        @Flatten("attributes::image_url")
        String imageUrl;

        @Flatten("attributes::name")
        String name;

        @Flatten("attributes::recurring")
        String recurring;

        @Flatten("attributes::region_id")
        String regionId;

        @Flatten("attributes::start_time")
        LocalDateTime startTime;

        @Flatten("attributes::terms_and_conditions")
        String termsAndConditions;

        @SerializedName("type")
        String type;

        /**
         * Unlike Restaurant's lists, this one has no default and stays null until something
         * assigns it.
         */
        @Flatten("attributes::upcoming_experiences")
        List<LocalDateTime> upcomingExperiences;

        public String getDescription() {
            return description;
        }

        public LocalDateTime getEndTime() {
            return endTime;
        }

        public String getExperienceType() {
            return experienceType;
        }

        public String getFlyerUrl() {
            return flyerUrl;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getRecurring() {
            return recurring;
        }

        public String getRegionId() {
            return regionId;
        }

        public LocalDateTime getStartTime() {
            return startTime;
        }

        public String getTermsAndConditions() {
            return termsAndConditions;
        }

        public List<LocalDateTime> getUpcomingExperiences() {
            return upcomingExperiences;
        }

        /**
         * True only when experienceType exactly equals "Recurring", case included; a null
         * experienceType gives false. The separate recurring string field is not consulted.
         */
        public boolean isRecurring() {
            return getExperienceType() != null && getExperienceType().equals(EXPERIENCE_TYPE_RECURRING);
        }

        public String type() {
            return type;
        }
    }

    /**
     * A username paired with a UserLocation; Gson maps both from the keys named in their
     * annotations.
     */
    public static class User {
        @SerializedName("user_location")
        UserLocation userLocation;
        @SerializedName("username")
        String username;

        public UserLocation userLocation() {
            return userLocation;
        }

        public String username() {
            return username;
        }
    }

    /**
     * An id and a name, mapped by Gson from the "id" and "name" keys.
     */
    public static class UserLocation {
        @SerializedName("id")
        String id;
        @SerializedName("name")
        String name;

        public String id() {
            return id;
        }

        public String name() {
            return name;
        }
    }
}
