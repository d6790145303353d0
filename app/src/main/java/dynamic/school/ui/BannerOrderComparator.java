/*
 * Sorts banners by order number, largest first, by comparing b's number against a's; banners with
 * a null order number sort last.
 */
package dynamic.school.ui;

import dynamic.school.data.model.commonmodel.BannerModel;

import java.util.Comparator;

public final class BannerOrderComparator <T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    Integer bOrderNo = ((BannerModel) b).getOrderNo();
    Integer aOrderNo = ((BannerModel) a).getOrderNo();

    return kotlin.comparisons.ComparisonsKt.compareValues(bOrderNo, aOrderNo);
  }
}
