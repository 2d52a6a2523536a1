/*
 * Pairs an ABVRecording with a Project. Equality and hashing delegate to both parts, so two pairs
 * match only when the recording's full field comparison and Project's own equals both hold.
 */
package app.brewing.project

class ABVRecordingWithProject(
    val abvRecording: ABVRecording,
    val project: Project
) {
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ABVRecordingWithProject) return false
        if (abvRecording != other.abvRecording) return false
        if (project != other.project) return false
        return true
    }

    override fun hashCode(): Int {

        var result = abvRecording.hashCode()
        result = 31 * result + project.hashCode()
        return result
    }

    override fun toString(): String {

        return "ABVRecordingWithProject(abvRecording=$abvRecording, project=$project)"
    }
}
