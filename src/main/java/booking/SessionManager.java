/*
 * Keeps the signed-in account as JSON in SharedPreferences under the "account" key and builds a
 * bearer authorization header from its token. The constructor subscribes to region events on the
 * bus, maps each one to its Region and re-saves the stored account. Saving and clearing both post
 * an AccountChangedEvent. Clearing also removes the stored phone number and the reservations. An
 * empty string under the account key stands for no account.
 */
package booking;

import android.content.SharedPreferences;

import bus.RxBus;
import app.region.ReservationStore;

import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.Region;

import functions.Function1Callback;

import ec.DefaultConstructorMarker;
import ec.Intrinsics;
import ec.KotlinLambda;
import runtime.StringCompanion;

import java.util.Arrays;

import json.Gson;

import lang.Unit;

import logging.Logger;

import subscriptions.Observable;

import events.AccountChangedEvent;
import events.RegionEventFactory;

public final class SessionManager {
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  private final SharedPreferences sharedPreferences;
  private final ReservationStore reservations;
  private final RxBus rxBus;

  public SessionManager(SharedPreferences sharedPreferences, ReservationStore reservationsRepository,
      RxBus rxBus) {
    Intrinsics.f(sharedPreferences, "sharedPreferences");
    Intrinsics.f(reservationsRepository, "reservationsRepository");
    Intrinsics.f(rxBus, "rxBus");
    this.sharedPreferences = sharedPreferences;
    this.reservations = reservationsRepository;
    this.rxBus = rxBus;

    // The subscription made from this stream is not kept by this class.
    Observable regions = rxBus.observe(RegionEventFactory.class);
    Function1Callback mapper = RegionMapper.INSTANCE;
    Observable mappedRegions = regions.map(o -> mapRegion(mapper, o));

    // Re-saves the stored account whenever the region changes
    class RegionStorer extends KotlinLambda implements Function1Callback {
      RegionStorer() {
        super(1);
      }

      public final void store(Region region) {
        Account account;
        // The region value itself is ignored. Any region event rewrites the current account, if
        // one is stored, and so posts AccountChangedEvent again.
        if ((account = readAccountOf(SessionManager.this)) != null) {
          SessionManager.this.saveAccount(account);
        }

      }

      @Override
      public Object invoke(Object p1) {
        this.store((Region) p1);
        return Unit.INSTANCE;
      }
    }

    Function1Callback storer = new RegionStorer();
    // Errors on the region stream are logged rather than propagated.
    mappedRegions.subscribe(o -> consumeRegion(storer, o), (throwable) -> {
      logStoreError((Throwable) throwable);
    });
  }

  private static final Region mapRegion(Function1Callback function, Object p1) {
    Intrinsics.f(function, "$tmp0");
    return (Region) function.invoke(p1);
  }

  private static final void consumeRegion(Function1Callback function, Object p1) {
    Intrinsics.f(function, "$tmp0");
    function.invoke(p1);
  }

  private static final void logStoreError(Throwable err) {
    Logger.error(err, "Cant Store Region");
  }

  private final Account readAccount() {
    // A missing key reads as the empty default, so a missing account and a cleared one both give
    // null.
    String json = sharedPreferences.getString("account", "");
    Intrinsics.c(json);
    return json.length() == 0 ? null : (Account) (new Gson()).fromJson(json, Account.class);
  }

  public static final Account readAccountOf(SessionManager sessionManager) {
    return sessionManager.readAccount();
  }

  public final Account getAccount() {
    return this.readAccount();
  }

  public final String getAuthorizationHeader() {
    String header;
    Account account;
    label34:
    {
      // The account is read and parsed twice, once to check the token and once to take it. With
      // token "abc" the result is "Bearer abc"; with no account or a null token it is the empty
      // string.
      if (((account = this.getAccount()) != null ? account.token() : null) != null) {
        StringCompanion stringCompanion = StringCompanion.INSTANCE;
        Object[] args = new Object[]{"Bearer", null};
        Object token;
        Account currentAccount;
        if ((currentAccount = this.getAccount()) != null) {
          token = currentAccount.token();
        } else {
          token = null;
        }

        args[1] = token;
        header = String.format("%s %s", Arrays.copyOf(args, args.length));
        Intrinsics.e(header, "format(format, *args)");
        break label34;
      }

      header = "";
    }

    return header;
  }

  public final void clearAccount() {
    // This writes an empty string instead of removing the key, which readAccount treats as no
    // account.
    this.sharedPreferences.edit().putString("account", "").apply();
    this.sharedPreferences.edit().remove("key_phone_number").apply();
    this.reservations.clearReservations();
    this.rxBus.post(AccountChangedEvent.Companion.create());
  }

  public final boolean hasAccount() {
    return this.readAccount() != null;
  }

  public final void saveAccount(Account account) {
    // A new Gson is created on each call, as readAccount also does.
    this.sharedPreferences.edit().putString("account", (new Gson()).toJson(account)).apply();
    this.rxBus.post(AccountChangedEvent.Companion.create());
  }

  /**
   * Holds no members; the marker-taking constructor only forwards to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
