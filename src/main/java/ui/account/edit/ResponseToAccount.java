/*
 * Maps an update response to its Account. invoke casts its argument to AccountResponse and returns
 * accountResponse.account(); EditAccountFragment passes the shared INSTANCE as the first stage of
 * its request chain.
 */
package ui.account.edit;

import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.AccountResponse;

import ec.k_2;

final class ResponseToAccount extends ec.l_2 implements dc.l_2 {
    public static final ResponseToAccount INSTANCE = new ResponseToAccount();

    ResponseToAccount() {
        super(1);
    }

    public final Account toAccount(AccountResponse accountResponse) {
        k_2.f(accountResponse, "obj");
        return accountResponse.account();
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an AccountResponse throws ClassCastException here.
        return toAccount((AccountResponse) o);
    }
}
