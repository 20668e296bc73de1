/*
 * Feeds an ExpandableListView from parent entries that each own a child list. Group rows show the
 * parent's title and an arrow that flips with the expanded state. Child rows render each child's
 * body as HTML. Ids are plain positions, reported as unstable, and children cannot be selected.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.GasKnowledgeChild;
import com.calderio.qjcode.entity.GasKnowledgeParent;

import java.util.List;

/**
 * 描述: 燃气知识, a title per group that expands to its (HTML) content.
 */
public class KnowledgeExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<GasKnowledgeParent> parents;

    public KnowledgeExpandAdapter(Context context, List<GasKnowledgeParent> parents) {
        this.context = context;
        this.parents = parents;
    }

    @Override
    public int getGroupCount() {
        return parents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A parent with a null child list counts as having zero children, so its group shows but
        // expands into no rows.
        List<GasKnowledgeChild> children = parents.get(groupPosition).getChildList();
        return children == null ? 0 : children.size();
    }

    @Override
    public GasKnowledgeParent getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public GasKnowledgeChild getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount this has no null check. The list only asks for positions below
        // that count, so a null child list is not reached here.
        return parents.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, which shift when the data changes, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is offered. A reused row is refilled, which is why
        // both the title and the arrow are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_knowledge_group_title)).setText(getGroup(groupPosition).getTitle());
        ((ImageView) convertView.findViewById(R.id.img_knowledge_group_arrow)).setImageResource(isExpanded ? R.mipmap.drop_up : R.mipmap.drop_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_child, parent, false);
        }
        // A null body shows as empty text. Any other body goes through Html.fromHtml, so its
        // markup renders as styled text.
        String body = getChild(groupPosition, childPosition).getBody();
        ((TextView) convertView.findViewById(R.id.tv_knowledge_child_body)).setText(body == null ? "" : Html.fromHtml(body));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // False keeps child rows from being selected.
        return false;
    }
}
