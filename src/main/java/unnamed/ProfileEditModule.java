package unnamed;

import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;

import dagger.Module;
import dagger.Provides;

/** What ProfileEditActivity is given: "from", where it was opened from (newIntent; 1, the profile, when absent). */
@Module
public abstract class ProfileEditModule {
    @Provides
    static int provideFrom(ProfileEditActivity activity) {
        return activity.getIntent().getIntExtra("from", 1);
    }
}
