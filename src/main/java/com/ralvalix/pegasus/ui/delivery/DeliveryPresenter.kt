package com.ralvalix.pegasus.ui.delivery

/** What the delivery's vehicle picker (VehicleTypeGroup) asks: the icons' base URL, the chosen type, the points' packages. */
interface DeliveryPresenter {
    val baseUrl: String
    val selectedVehicleType: String?
    /** Per point its packages; a point on the route has a list (even an empty one). */
    val itemLists: Array<ArrayList<HashMap<String, Any>>?>
}
