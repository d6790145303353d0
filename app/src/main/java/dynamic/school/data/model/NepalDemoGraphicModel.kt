package dynamic.school.data.model

/** Nepal's provinces and districts, as the asset nepal1.json lists them. */
data class NepalDemoGraphicModel(
    val province: List<Province>,
    val district: List<District>
) {
    data class Province(val text: String)

    data class District(val text: String)
}
