package dynamic.school.utils

import com.github.mikephil.charting.charts.BarChart

/** Sets up the screens' bar charts. */
object ChartUtils {
    /** Names the bars by index ([labels]), says whether values are written on them, and sets their width. */
    fun setup(chart: BarChart, showValues: Boolean, labels: List<String>, barWidth: Float) {
        chart.labels = labels
        chart.drawValues = showValues
        chart.barWidth = barWidth
        chart.invalidate()
    }
}
