package com.bralerix.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.request.model.ResultData;

import calteto.BaseCalteTo;
import retrofit2.Call;

/** The sticker upload screen: its running calls, the upload waiting for its result, and the waiting dialog. */
public class Sticker2UploadStickerActivity extends AppCompatActivity implements BaseCalteTo.UploadCancelCallback {
    public Object pendingUpload;
    public Call<ResultData<Sticker2.UploadStickers>> uploadCall;
    public Call<ResultData<Sticker2.UploadStickersConfig>> configCall;
    public DialogFragment waitingDialog;
}
