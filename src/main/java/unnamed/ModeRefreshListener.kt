package unnamed

class ModeRefreshListener(
    private val fragment: HomeFragment
) : UpdateDialog.ResultListener {
    override fun onResult(result: Any?) {
        // Acts only when the banner index is 1; the result is ignored.
        if (HomeFragment.getBannerIndex(fragment) == 1) {
            HomeFragment.setAttributes(fragment, 7, null)
        }
    }
}
