package net.calleno.app.business.model

import java.io.Serializable

/**
 * Serializable because the detail tabs receive it in their arguments. duration is in minutes.
 */
data class CourseDetailsVo(
    var id: String? = null,
    var title: String? = null,
    var coverUrl: String? = null,
    var description: String? = null,
    var learnCount: Int = 0,
    var duration: Double? = null,
    var favorite: Boolean = false,
    var shareUrl: String? = null,
    var chapters: List<ChapterList>? = null,
    var recommendation: List<CourseType>? = null,
    var copyright: Copyright? = null,
    var lastLearnTrack: LearnTrack? = null,
) : Serializable

/**
 * Publisher credit shown with a course, Serializable for the same reason as the course that holds
 * it.
 */
data class Copyright(
    var name: String? = null,
    var slogan: String? = null,
    var logo: String? = null,
    var website: String? = null,
) : Serializable

/**
 * Where the user last stopped; progress is a percent (0 to 100).
 */
data class LearnTrack(
    var courseId: String? = null,
    var chapterId: String? = null,
    var progress: Int? = null,
) : Serializable
