/*
 * Feeds a RecyclerView with key/value rows. updateData replaces the whole list and redraws every
 * row. Each bind copies a row's key and value into the two TextViews of a debug_info_item and
 * applies the key minimum width set by setKeyMinWidth.
 */
package com.velvidex.base.debug.page.tabs.info

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R

/** Key/value rows for the debug pages. */
class InfoAdapter(private val context: Context) : RecyclerView.Adapter<InfoAdapter.Holder>() {

    private val data = ArrayList<InfoData>()
    private var keyMinWidth = 0

    /**
     * The width is only applied in onBindViewHolder, so rows already on screen keep their old
     * width until they are bound again.
     */
    fun setKeyMinWidth(px: Int) {
        keyMinWidth = px
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<InfoData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.debug_info_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // This is set on every bind because holders are recycled, so a reused row never keeps a
        // width from earlier.
        holder.key.minWidth = keyMinWidth
        holder.key.text = data[position].key
        holder.value.text = data[position].value
    }

    override fun getItemCount(): Int = data.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val key: TextView = view.findViewById(R.id.debug_info_key)!!
        val value: TextView = view.findViewById(R.id.debug_info_value)!!
    }
}
