/*
 * Holds one student's exam-result dispatch record parsed by Gson from the JSON keys in each
 * annotation, and turns it back into an AddExamResultDispatchParam through asParam.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * The mutable fields isDispatch, dispatchDate and remarks can be edited before asParam is called,
 * while displayDate only copies the dispatchDate passed to the constructor, so later changes to
 * dispatchDate do not update it.
 */
data class ExamResultDispatchResponse(
    @SerializedName("StudentId")
    val studentId : Int,
    @SerializedName("ExamTypeId")
    val examTypeId : Int,
    @SerializedName("RollNo")
    val rollNo : Int,
    @SerializedName("RegdNo")
    val regdNo : String ,
    @SerializedName("Name")
    val name : String,
    @SerializedName("ClassName")
    val className : String,
    @SerializedName("SectionName")
    val sectionName : String,
    @SerializedName("IsDispatch")
    var isDispatch: Boolean,
    @SerializedName("DispatchDate")
    var dispatchDate: String?,
    @SerializedName("Remarks")
    var remarks: String?,
    @SerializedName("AcademicYearId")
    val academicYearId : Int,
    @SerializedName("ResponseMSG")
    val responseMSG : String,
    @SerializedName("IsSuccess")
    val isSuccess : Boolean,
    @SerializedName("RId")
    val rId : Int,
    @SerializedName("CUserId")
    val cUserId : Int,

    @SerializedName("ResponseId")
    val responseId : String ,
    @SerializedName("EntityId")
    val entityId : Int,
    @SerializedName("ErrorNumber")
    val errorNumber : Int,
    var displayDate :String ? = dispatchDate
){
    fun asParam(): AddExamResultDispatchParam{

       // The arguments are positional, so their order must match AddExamResultDispatchParam's
       // constructor. The response metadata (ResponseMSG through ErrorNumber) and displayDate are
       // left out.
       return AddExamResultDispatchParam(
           this.studentId,
           this.examTypeId,
           this.rollNo,
           this.regdNo,
           this.name,
           this.className,
           this.sectionName ,
           this.isDispatch,
           this.dispatchDate,
           this.remarks,
           this.academicYearId)
    }

}
