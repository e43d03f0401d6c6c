/*
 * Lists invited teams in a RecyclerView, one row per invite showing only the team name. Data stays
 * null until the first update, and each new list rebinds every row.
 */
package com.soltador.bearingassist.scene.team.accept_invite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltador.bearingassist.databinding.CellTeamInvitedBinding
import com.soltador.bearingassist.model.view.TeamInvitedViewModel

class TeamsViewAdapter : RecyclerView.Adapter<TeamsViewAdapter.ViewHolder>() {

 var data: List<TeamInvitedViewModel>? = null
  set(value) {
   field = value
   // The new list may be longer or shorter than the old one, so every row is rebound.
   notifyDataSetChanged()
  }

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
  val binding =
   CellTeamInvitedBinding.inflate(
    LayoutInflater.from(parent.context),
    parent,
    false,
   )

  return ViewHolder(binding)
 }

 override fun getItemCount(): Int {
  // A null list, before the presenter's first update, shows as an empty list.
  return data?.size ?: 0
 }

 override fun onBindViewHolder(holder: ViewHolder, position: Int) {
  // The position is always in range because the item count comes from this same list.
  data?.let { holder.bind(it[position]) }
 }

 /**
  * Assigning through the property runs its setter, so the rows refresh.
  */
 fun updateData(data: List<TeamInvitedViewModel>) {
  this.data = data
 }

 class ViewHolder(private val binding: CellTeamInvitedBinding) :
  RecyclerView.ViewHolder(binding.root) {
  fun bind(data: TeamInvitedViewModel) {
   binding.nameText.text = data.teamName
  }
 }
}
