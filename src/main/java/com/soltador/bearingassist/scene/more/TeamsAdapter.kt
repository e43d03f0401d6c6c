/*
 * Shows a list of teams in a RecyclerView, one row per team with its label and a pluralized member
 * count, and reports taps on a row through the constructor callback. The list is swapped as a
 * whole via updateAdapter, and the data setter then redraws every row.
 */
package com.soltador.bearingassist.scene.more

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.CellProfileTeamBinding
import com.soltador.bearingassist.model.api.Team

internal class TeamsAdapter(private val callback: (Team)->Unit): RecyclerView.Adapter<TeamsAdapter.ViewHolder>() {

    /**
     * The custom setter makes every assignment refresh the whole list, including one with the same
     * list instance; no item-level diffing is done.
     */
    private var data: List<Team> = mutableListOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellProfileTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun  updateAdapter(data: List<Team>) {
        // `this.` is needed because the parameter shadows the property, and assigning the property
        // is what runs the refreshing setter.
        this.data =  data
    }

    class ViewHolder(private val binding: CellProfileTeamBinding, private val callback: (Team)->Unit): RecyclerView.ViewHolder(binding.root) {

        fun bind(team: Team) {
            // The click reads the team from the view tag rather than the `team` argument; a tap
            // whose tag is null or not a Team is ignored.
            binding.root.setOnClickListener {
                (it.tag as? Team)?.let { team -> callback.invoke(team) }
            }

            binding.titleTv.text = team.label
            val membersCount = team.members.size

            // membersCount is passed twice: once to pick the plural form and once as the format
            // argument.
            binding.subtitle.text = this.itemView.resources
                .getQuantityString(R.plurals.profile_team_item_members, membersCount, membersCount)

            // The tag is updated on every bind, so a recycled row reports its current team when
            // tapped.
            itemView.tag = team


        }
    }

}
