/*
 * Dagger module that gives PlaceDetailActivity the pickup FeedDestination and the search type,
 * both read from the serializable extras of the intent that started the activity. The static
 * providers delegate to one shared IntentExtras instance. An extra that is missing or of another
 * type is provided as null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;

import java.io.Serializable;

@Module
public abstract class PlaceDetailModule {

	@Module
	public static final class IntentExtras {

		/**
		 * Lets the static companion field build the instance even though the no-argument
		 * constructor is private; the marker itself is ignored.
		 */
		public IntentExtras(DefaultConstructorMarker marker) {
			this();
		}

		private IntentExtras() {}

		@Provides
		public final FeedDestination pickupFromIntent(PlaceDetailActivity activity) {
			Intrinsics.checkNotNullParameter(activity, "activity");
			Serializable serializableExtra = activity.getIntent().getSerializableExtra("pickup");
			// instanceof is false for null, so an absent extra yields null rather than a cast
			// failure.
			return serializableExtra instanceof FeedDestination ? (FeedDestination) serializableExtra : null;
		}

		@Provides
		public final FeedDestination.SearchType searchTypeFromIntent(PlaceDetailActivity activity) {
			Intrinsics.checkNotNullParameter(activity, "activity");
			Serializable serializableExtra = activity.getIntent().getSerializableExtra("searchType");
			return serializableExtra instanceof FeedDestination.SearchType ? (FeedDestination.SearchType) serializableExtra : null;
		}
	}

	@Provides
	@Nullable
	public static final FeedDestination providePickup(PlaceDetailActivity activity) {
		return companion.pickupFromIntent(activity);
	}

	@Provides
	public static final FeedDestination.SearchType provideSearchType(PlaceDetailActivity activity) {
		return companion.searchTypeFromIntent(activity);
	}

	public static final IntentExtras companion = new IntentExtras(null);
}
