package app.sounds;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.network.bean.Result;

import ds.f;

import oo.e_2;

/**
 * Loads the tap sound list from this relative path, wrapped in the shared Result envelope.
 */
public interface TapSoundService {


    @f("sounds/tapSounds")
    e_2<Result<Sound>> loadTapSounds();
}
