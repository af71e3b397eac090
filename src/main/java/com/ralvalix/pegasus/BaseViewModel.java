package com.ralvalix.pegasus;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import unnamed.AppRepository;
import unnamed.ObservableValue;

/**
 * The view model of a screen (AppActivity2 shows its loading and errors): the repository it works through, made
 * by Dagger with its subclass. The request helpers (launchRequest, launchApi, launchPlain, callApi, awaitResult)
 * are in unnamed/RequestHelpers.kt.
 */
public class BaseViewModel extends ViewModel {
    @Inject
    public AppRepository repository;
    /** True while a request runs. */
    public final ObservableValue<Boolean> loading = new ObservableValue<>();
    /** Set when a request failed. */
    public final ObservableValue<Boolean> error = new ObservableValue<>();
    /** The campaign whose notification opened the screen. */
    public String campaignId;

    @Inject
    public BaseViewModel() {
    }

    public AppRepository getRepository() {
        return repository;
    }

    public AppRepository repository() {
        return repository;
    }

    /** Called by the screen once it has made this view model. */
    public void onAttach(Context context) {
    }

    public void handleCampaign(String campaignId) {
        this.campaignId = campaignId;
    }

    public void showLoading() {
        loading.setValue(true);
    }

    public void hideLoading() {
        loading.setValue(false);
    }

    public void showError() {
        hideLoading();
        error.setValue(true);
    }

    /** A request starts: the loading shows. */
    public void assured() {
        showLoading();
    }

    public void onRequestFailed() {
        showError();
    }
}
