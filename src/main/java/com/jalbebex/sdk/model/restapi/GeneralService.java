package com.jalbebex.sdk.model.restapi;

import lm.Call;

import mi.ResponseBody;

import pm.GET;
import pm.Url;

public interface GeneralService {

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
