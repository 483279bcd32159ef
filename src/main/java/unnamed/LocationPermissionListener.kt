/*
 * Handles the result of the location permission request. A full grant saves Location as true in
 * MMKV, shows the city, and uploads province and city when the province is non-empty and the city
 * is not the failure text. A denial saves false and shows the failure text.
 */
package unnamed

class LocationPermissionListener(
    private val fragment: HomeFragment
) : com.hjq.permissions.OnPermissionCallback {
    override fun onDenied(permissions: List<String>, all: Boolean) {
        HomeFragment.getMmkv(fragment).encode("Location", false)
        HomeFragment.getBinding(fragment)?.locationText?.text = "定位失败"
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant, where all is false, is handled the same way as a denial.
        if (all) {
            HomeFragment.getMmkv(fragment).encode("Location", true)
            val province = ToolUtils.getProvince(fragment.requireActivity())
            val city = ToolUtils.getCity(fragment.requireActivity())
            HomeFragment.getBinding(fragment)?.locationText?.text = city
            if (province.isNotEmpty()) {
                if (city != "定位失败") {
                    HomeFragment.uploadLocation(fragment, province, city)
                }
            }
        } else {
            HomeFragment.getMmkv(fragment).encode("Location", false)
            HomeFragment.getBinding(fragment)?.locationText?.text = "定位失败"
        }
    }
}
