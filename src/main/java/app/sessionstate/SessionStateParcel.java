/*
 * Carries a SessionState through an Android Parcel. Each write and read uses an
 * IdentityCollection, so an instance already written once is sent as its id alone. A new instance
 * is written as its id followed by four strings in a fixed order: nextStep, userId, token,
 * sessionId. readFromParcel reads them back in that same order. CREATOR starts a fresh collection
 * for each parcel it reads.
 */
package app.sessionstate;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SessionStateParcel implements Parcelable, ParcelWrapper {
    public static final Creator<SessionStateParcel> CREATOR = new Creator() {
        @Override
        public SessionStateParcel createFromParcel(Parcel parcel) {
            return new SessionStateParcel(SessionStateParcel.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public SessionStateParcel[] newArray(int size) {
            return new SessionStateParcel[size];
        }
    };

    private SessionState sessionState;

    public SessionStateParcel(SessionState item) {
        this.sessionState = item;
    }

    /**
     * An instance already in the context writes only its key, which the reader turns back into the
     * earlier object; otherwise put assigns a new key, which is written ahead of the fields.
     */
    public static void writeSessionState(SessionState local, Parcel parcel, int flags, IdentityCollection context) {
        int id3 = context.getKey(local);
        if (id3 != -1) {
            parcel.writeInt(id3);
            return;
        }
        int id2 = context.put(local);
        parcel.writeInt(id2);
        String nextStep = local.nextStep;
        String userId = local.userId;
        String token = local.token;
        String sessionId = local.sessionId;
        parcel.writeString(nextStep);
        parcel.writeString(userId);
        parcel.writeString(token);
        parcel.writeString(sessionId);
    }

    @Override
    public SessionState getParcel() {
        return this.sessionState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int type) {
        writeSessionState(this.sessionState, parcel, type, new IdentityCollection());
    }

    /**
     * An unseen id builds a new SessionState. A known, filled id returns the shared instance. A
     * reserved id means the object is still being built, so reading stops with an exception.
     */
    public static SessionState readFromParcel(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (!context.containsKey(id)) {
            int id2 = context.reserve();
            SessionState local = new SessionState();
            // The new object is stored under the reserved key before its strings are read, then
            // under the id from the parcel, so later references to that id resolve to it.
            context.put(id2, local);
            String nextStep = parcel.readString();
            local.nextStep = nextStep;
            nextStep = parcel.readString();
            local.userId = nextStep;
            nextStep = parcel.readString();
            local.token = nextStep;
            nextStep = parcel.readString();
            local.sessionId = nextStep;
            context.put(id, local);
            return local;
        } else if (!context.isReserved(id)) {
            return (SessionState) context.get(id);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
