/*
 * Joins the API and the local banner table for MainViewModel and MainActivity: refreshBanners
 * replaces the table with the server's list, markBannerShown flags one banner in place.
 */
package dynamic.school.ui

import dynamic.school.data.local.database.DbDao
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.data.remote.apiService.ApiService

class MainRepository(val apiService: ApiService, private val dbDao: DbDao) {

    fun getBannerListFromDb(): List<BannerModel> = dbDao.getBannerList()

    /** Replaces the stored banners with the server's, keeping which ones were shown already. */
    suspend fun refreshBanners(): List<BannerModel> {
        val banners = apiService.getBannerList()
        // A banner is matched by its title and image path, so a changed image counts as new and
        // shows again.
        val shown = getBannerListFromDb().filter { it.isAlreadyShow }.map { it.title to it.imagePath }
        banners.forEach { it.isAlreadyShow = (it.title to it.imagePath) in shown }
        dbDao.deleteBannerList()
        dbDao.addBannerList(banners)
        return banners
    }

    fun markBannerShown(banner: BannerModel) {
        banner.isAlreadyShow = true
        dbDao.updateBanner(banner)
    }
}
