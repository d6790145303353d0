package dynamic.school.data.model.teachermodel.lessonplan

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A class subject's lesson plan: its lessons, each with its topics and their videos. */
data class LessonPlanByClassSubjectResponse(
    @SerializedName("LessonColl")
    val lessonColl: List<LessonItem>
) {
    data class LessonItem(
        @SerializedName("LessonId")
        val lessonId: Int,
        @SerializedName("LessonName")
        val lessonName: String?,
        @SerializedName("TopicColl")
        val topicColl: MutableList<TopicItem>,
        var isExpand: Boolean = false
    ) : Serializable {
        /** A lesson shows in lists as its name. */
        override fun toString() = lessonName.orEmpty()

        data class TopicItem(
            @SerializedName("TopicId")
            val topicId: Int,
            @SerializedName("TopicName")
            val topicName: String?,
            @SerializedName("VideosColl")
            val videosColl: MutableList<TopicVideo>,
            /** The day the topic is planned for ("yyyy-MM-dd"), when one is set. */
            @SerializedName("PlanDate")
            var planDate: String? = null
        ) : Serializable {
            data class TopicVideo(
                @SerializedName("TranId")
                val tranId: Int?,
                @SerializedName("TopicId")
                val topicId: Int?,
                @SerializedName("VideoLink")
                var videoLink: String,
                @SerializedName("Description")
                val description: String,
                @SerializedName("Title")
                val title: String,
                @SerializedName("Duration")
                val duration: String?
            ) : Serializable
        }
    }
}
