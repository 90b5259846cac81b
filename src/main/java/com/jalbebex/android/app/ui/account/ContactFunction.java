/*
 * Maps an input value to a LiveData from the account repository, choosing the request by the mode
 * fixed at construction. Mode 0 validates an email, mode 1 resends a verification link, and any
 * other mode changes the contact before login.
 */
package com.jalbebex.android.app.ui.account;

import androidx.arch.core.util.Function;

import app.support2.EmptyLiveData;
import com.jalbebex.sdk.model.vo.request.account.Contact;

import java.util.Objects;

public final class ContactFunction implements Function {
    public final int mode;
    public final AccountViewModel viewModel;

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            default: {
                final Contact contact = (Contact) o;
                Objects.requireNonNull(viewModel);
                // A null contact yields an empty LiveData instead of a repository call, so no
                // request is made for a cleared input.
                if (contact == null) {
                    return EmptyLiveData.create();
                }
                // Reads the current phone value when apply runs, so it uses whatever the view
                // model holds when the contact arrives.
                return viewModel.repository.changeContactBeforeLogin(viewModel.currentPhone.getValue(), contact);
            }
            case 1: {
                final String s = (String) o;
                Objects.requireNonNull(viewModel);
                // The same null rule applies: a null address returns an empty LiveData rather than
                // requesting a resend.
                if (s == null) {
                    return EmptyLiveData.create();
                }
                return viewModel.repository.resentVerificationLink(s, "VERIFICATION");
            }
            case 0: {
                final String s2 = (String) o;
                Objects.requireNonNull(viewModel);
                if (s2 == null) {
                    return EmptyLiveData.create();
                }
                return viewModel.repository.validateBTEmail(s2);
            }
        }
    }

    public ContactFunction(AccountViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
