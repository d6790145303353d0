/*
 * A plain ViewModel that adds no state or members of its own.
 */
package dynamic.school.ui.admin.calllog

import androidx.lifecycle.ViewModel

class CallLogViewModel : ViewModel()
