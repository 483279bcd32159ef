/*
 * Handles the return from the permission settings page: a grant saves Location as true, shows the
 * city, and uploads province and city when both are usable; a denial saves false and shows the
 * failure text.
 */
package unnamed

class LocationCheckListener(
    private val fragment: HomeFragment
) : com.hjq.permissions.OnPermissionPageCallback {
    override fun onGranted() {
        HomeFragment.getMmkv(fragment).encode("Location", true)
        val province = ToolUtils.getProvince(fragment.requireActivity())
        val city = ToolUtils.getCity(fragment.requireActivity())
        HomeFragment.getBinding(fragment)?.locationText?.text = city
        // Upload needs a non-empty province and a city that differs from the failure text.
        if (province.isNotEmpty() && city != "定位失败") {
            HomeFragment.uploadLocation(fragment, province, city)
        }
    }

    override fun onDenied() {
        HomeFragment.getMmkv(fragment).encode("Location", false)
        HomeFragment.getBinding(fragment)?.locationText?.text = "定位失败"
    }
}
