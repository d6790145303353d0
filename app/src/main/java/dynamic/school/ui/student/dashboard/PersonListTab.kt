/*
 * Shows the given people as a plain text list built in code, with no layout file.
 */
package dynamic.school.ui.student.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import dynamic.school.data.model.adminmodel.BirthdayListResponse

/** A tab of people with a birthday: one row per person, name and address. */
class PersonListTab(
    private val people: List<BirthdayListResponse.DataColl> = emptyList()
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(requireContext())
        // Each row joins name and address with ", ", skipping a null name and a null or blank
        // address: name A with address B gives "A, B", and a blank address gives just "A".
        val rows = people.map { person ->
            listOfNotNull(person.name, person.address?.takeIf { it.isNotBlank() }).joinToString(", ")
        }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
        return list
    }
}
