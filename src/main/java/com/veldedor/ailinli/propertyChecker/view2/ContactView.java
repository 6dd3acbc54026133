/*
 * Receives a page of contact items from ContactPresenter, for both the unfiltered and the
 * name-filtered query.
 */
package com.veldedor.ailinli.propertyChecker.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;

public interface ContactView extends StringCallback {

    void onContactsLoaded(Response<ResponsePage<ContactItem>> responsePageResponse);
}
