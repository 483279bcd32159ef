package unnamed

class LocationCheckListener(
    private val fragment: HomeFragment
) : LocationCheckCallback {
    /**
     * Same as a full permission grant: store the flag, show the city, and track only when both
     * province and city are usable.
     */
    override fun onSuccess() {
        HomeFragment.getMmkv(fragment).encode("Location", true)
        val province = ToolUtils.getProvince(fragment.requireActivity())
        val city = ToolUtils.getCity(fragment.requireActivity())
        HomeFragment.getBinding(fragment)?.locationText?.text = city
        if (province.isNotEmpty() && city != "定位失败") {
            HomeFragment.trackEvent(fragment, province, city)
        }
    }

    override fun onFailure() {
        HomeFragment.getMmkv(fragment).encode("Location", false)
        HomeFragment.getBinding(fragment)?.locationText?.text = "定位失败"
    }
}
