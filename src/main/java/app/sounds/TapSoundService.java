/*
 * Retrofit endpoint: one GET to sounds/tapSounds whose Call yields the tap sound result.
 */
package app.sounds;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.network.bean.Result;

import retrofit2.http.GET;

import retrofit2.Call;

public interface TapSoundService {


    @GET("sounds/tapSounds")
    Call<Result<Sound>> loadTapSounds();
}
