/*
 * Toggles a member's selection in the create-group list and enables Done only when a member other
 * than the first row is selected.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import java.util.List;

final class GroupMemberClickListener implements AdapterView.OnItemClickListener {

    final CreateGroupFragment owner;

    GroupMemberClickListener(CreateGroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceConfig member = (DeviceConfig) owner.memberAdapter.getItem(position);
        // Inactive rows ignore taps and leave both the selection and the Done state unchanged.
        if (!member.isActive()) {
            return;
        }
        member.setSelected(!member.isSelected());
        owner.memberAdapter.notifyDataSetChanged();

        // 判断除第一项外是否有被选中的device，没有时Done按钮不可用
        List<DeviceConfig> list = owner.memberAdapter.getItems();
        boolean selected = false;
        // The scan starts at index 1, so the first row never counts. For example, rows 0 and 2
        // selected enables Done, while row 0 alone disables it.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                selected = true;
                break;
            }
        }
        owner.setDoneEnabled(selected);
    }

}
