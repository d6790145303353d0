package dynamic.school.ui;

import dynamic.school.data.model.commonmodel.BannerModel;

import java.util.Comparator;

public final class BannerOrderComparator <T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    // b's order number is passed first and a's second, which reverses the argument order.
    Integer orderNo1 = ((BannerModel) b).getOrderNo();
    Integer orderNo2 = ((BannerModel) a).getOrderNo();

    return kotlin.comparisons.ComparisonsKt.compareValues(orderNo1, orderNo2);
  }
}
