/*
 * Response model holding one parsed place as a FeedDestination, plus a Gson deserializer that
 * builds it. The deserializer keeps the optional status, picks the "result" object or else the
 * first element of "results", and hands it to the Companion's parseSearchDetail. That method reads
 * the coordinates, walks each address component's types into an AddressDetails, trims the country
 * from the formatted address and builds a city key. Any exception during deserializing is caught
 * and printed, and the result is returned with whatever was set before the failure.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

/** Model representing a Search Result. */
public final class SearchResult extends BaseResponse {

  public static final Companion Companion = new Companion(null);

  /**
   * Null until the deserializer stores a parsed destination, and stays null when parsing throws
   * before that store.
   */
  private FeedDestination searchDetail;

  public final FeedDestination getSearchDetail() {
    return this.searchDetail;
  }

  public final void setSearchDetail(final FeedDestination feedDestination) {
    this.searchDetail = feedDestination;
  }

  public static final class Companion {
    private Companion() {}

    public Companion(final DefaultConstructorMarker someDefaultConstructorMarker) {
      this();
    }

    /**
     * A missing geometry, location, address_components, types, long_name or formatted_address
     * makes this throw; the caller receives the exception.
     */
    public final FeedDestination parseSearchDetail(final JsonObject somePlaceJson) {
      Intrinsics.checkNotNullParameter(somePlaceJson, "searchDetailObject");
      final FeedDestination feedDestination = new FeedDestination();
      final FeedDestination.AddressDetails addressDetails = new FeedDestination.AddressDetails();
      // Longitude is stored first, so lat 10.0 and lng 20.0 give the array [20.0, 10.0].
      final Double[] geo = new Double[2];
      final JsonObject geo1 = somePlaceJson.getAsJsonObject("geometry").getAsJsonObject("location");
      geo[0] = geo1.get("lng").getAsDouble();
      geo[1] = geo1.get("lat").getAsDouble();
      feedDestination.setGeo(geo);

      String city = null;
      String state = null;
      String country = null;
      final Iterator<JsonElement> iterator = somePlaceJson.getAsJsonArray("address_components").iterator();

      // A component may list several types, and each matching type applies its setter. A component
      // typed both "locality" and "political" therefore sets the city and the political name. When
      // two components share a type, the later one wins.
      while (iterator.hasNext()) {
        final JsonObject asJsonObject = iterator.next().getAsJsonObject();
        final Iterator<JsonElement> iterator2 = asJsonObject.getAsJsonArray("types").iterator();

        // This outer loop runs once: the inner loop drains every type, then break ends it.
        while (true) {
          while (iterator2.hasNext()) {
            final String asString = iterator2.next().getAsString();
            if (asString != null) {
              switch (asString){
                case "administrative_area_level_1" ->
                    {
                    // The first-level administrative area goes into the details' city name and
                    // also becomes state. State later fills the destination's city name and the
                    // region part of the city key.
                    addressDetails.setCityName(asJsonObject.get("long_name").getAsString());
                    state = asJsonObject.get("long_name").getAsString();
                  }
                case "locality" -> city = asJsonObject.get("long_name").getAsString();
                case "political" ->
                    addressDetails.setPolitical(asJsonObject.get("long_name").getAsString());
                case "street_number" ->
                    addressDetails.setStreetNumber(asJsonObject.get("long_name").getAsString());
                case "route" -> addressDetails.setRoute(asJsonObject.get("long_name").getAsString());
                case "country" ->
                    {
                    // The country's long name is kept for trimming the address and for the city
                    // key, while the destination itself gets the short code.
                    final String asString2 = asJsonObject.get("long_name").getAsString();
                    country = asString2;
                    final String asString3 = asJsonObject.get("short_name").getAsString();
                    addressDetails.setCountry(asString2);
                    addressDetails.setCountryCode(asString3);
                    feedDestination.setCountry(asString3);
                  }
                case "postal_code" ->
                    {
                    addressDetails.setPostalCode(asJsonObject.get("long_name").getAsString());
                    feedDestination.setZipCode(asJsonObject.get("long_name").getAsString());
                  }
                case "floor" -> addressDetails.setFloor(asJsonObject.get("long_name").getAsString());
                case "room" -> addressDetails.setRoom(asJsonObject.get("long_name").getAsString());
                case "point_of_interest" ->
                    addressDetails.setPointOfInterest(asJsonObject.get("long_name").getAsString());
                default -> {}
              }
            }
          }
          break;
        }
      }

      // Every ", " + country occurrence is removed, matching case exactly, so "A, B, Land" with
      // country "Land" becomes "A, B". Without a country component the address is kept unchanged.
      String s = somePlaceJson.get("formatted_address").getAsString();
      if (!TextUtils.isEmpty((CharSequence) country)) {
        Intrinsics.checkNotNullExpressionValue(s, "formattedAddress");
        Intrinsics.checkNotNull(country);
        s=StringsKt.replace(s, ", " + country, "", false);
      }

      feedDestination.setAddressDetails(addressDetails);
      feedDestination.setAddress(s);
      // A null from getOrNull sets the destination's vicinity to null instead of failing.
      final JsonElement v=JsonUtils.getOrNull(somePlaceJson, "vicinity");
      String asString4;
      if (v != null) {
        asString4=v.getAsString();
      } else {
        asString4 =null;
      }

      feedDestination.setVicinity(asString4);
      feedDestination.setCityName(state);

      // City key: zip code, locality, region and country joined by "_"
      final List<String> cityParts = new ArrayList<>();
      // Missing parts become empty strings so the positions stay fixed. Zip "12345", locality
      // "Town", region "Area" and country "Land" give "12345_Town_Area_Land"; without a zip code
      // the key is "_Town_Area_Land".
      String zipCode = feedDestination.getZipCode();
      if (zipCode == null) {
        zipCode = "";
      }

      cityParts.add(zipCode);
      if (city == null) {
        city = "";
      }

      cityParts.add(city);
      if (state == null) {
        state = "";
      }

      cityParts.add(state);
      if (country == null) {
        country = "";
      }

      cityParts.add(country);
      // A limit of -1 means no truncation, so the "..." marker never appears.
      feedDestination.setCity(CollectionsKt.joinToString(cityParts, "_", "", "", -1, "...", null));
      return feedDestination;
    }
  }

  /**
   * Gson hook that builds a SearchResult from a place response object.
   */
  public static final class SearchResultDeserializer implements JsonDeserializer<SearchResult> {
    @Override
    public SearchResult deserialize(final JsonElement someJson, final Type aType, final JsonDeserializationContext aJsonDeserializationContext)
        throws JsonParseException {
      Intrinsics.checkNotNullParameter(someJson, "json");
      Intrinsics.checkNotNullParameter(aType, "typeOfT");
      Intrinsics.checkNotNullParameter(aJsonDeserializationContext, "context");

      final SearchResult searchResult= new SearchResult();
      try {
        final JsonObject asJsonObject=someJson.getAsJsonObject();
        // status is copied only when the field is present.
        if (asJsonObject.has("status")) {
          searchResult.setStatus(asJsonObject.get("status").getAsString());
        }

        // getAsJsonObject yields null when "result" is absent, which triggers the fallback to the
        // first element of "results".
        final JsonObject detail= asJsonObject.getAsJsonObject("result");
        JsonObject resultDetail=detail;
        if (detail == null) {
          final JsonArray asJsonArray=someJson.getAsJsonObject().getAsJsonArray("results");
          // An empty "results" array leaves resultDetail null, so checkNotNull throws; a missing
          // array throws on size(). Both are caught below, leaving only status set.
          if (asJsonArray.size() > 0) {
            resultDetail=asJsonArray.get(0).getAsJsonObject();
          }
        }

        Intrinsics.checkNotNull(resultDetail);
        searchResult.setSearchDetail(SearchResult.Companion.parseSearchDetail(resultDetail));
        final FeedDestination searchDetail=searchResult.getSearchDetail();
        if (searchDetail != null) {
          // The chosen place's raw JSON is kept as a string alongside the parsed destination.
          searchDetail.setSearchDetailObject(resultDetail.toString());
        }
      } catch (final Exception exception) {
        // The exception is printed and not rethrown, so a malformed response still returns a
        // SearchResult whose searchDetail may be null.
        exception.printStackTrace();
      }

      return searchResult;
    }
  }
}
