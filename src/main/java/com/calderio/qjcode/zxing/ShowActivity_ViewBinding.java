/*
 * Binds the nine annotated view fields of ShowActivity to their layout ids and clears them again
 * on unbind. The one-argument constructor looks the views up in the activity's decor view. Each
 * lookup is required, so a layout lacking any of these ids or holding a view of another type fails
 * at bind time.
 */
package com.calderio.qjcode.zxing;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class ShowActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Held until unbind; null afterwards marks the binding as cleared.
	 */
	private ShowActivity target;

	@UiThread
	public ShowActivity_ViewBinding(ShowActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShowActivity_ViewBinding(ShowActivity target, View source) {
		// Lets the base binding wire its own views before this class assigns the fields.
		super(target, source);

		this.target = target;

		target.stShowMeterNo = Utils.findRequiredViewAsType(source, R.id.st_show_meterNo, "field 'stShowMeterNo'", SuperTextView.class);
		target.stShowMeterType = Utils.findRequiredViewAsType(source, R.id.st_show_meterType, "field 'stShowMeterType'", SuperTextView.class);
		target.stShowMeterTypeNo = Utils.findRequiredViewAsType(source, R.id.st_show_meterTypeNo, "field 'stShowMeterTypeNo'", SuperTextView.class);
		target.stShowClientNo = Utils.findRequiredViewAsType(source, R.id.st_show_clientNo, "field 'stShowClientNo'", SuperTextView.class);
		target.stShowClientName = Utils.findRequiredViewAsType(source, R.id.st_show_clientName, "field 'stShowClientName'", SuperTextView.class);
		target.stShowClientAddress = Utils.findRequiredViewAsType(source, R.id.st_show_clientAddress, "field 'stShowClientAddress'", SuperTextView.class);
		target.stShowBalance = Utils.findRequiredViewAsType(source, R.id.st_show_balance, "field 'stShowBalance'", SuperTextView.class);
		target.stShowCurrentNumber = Utils.findRequiredViewAsType(source, R.id.st_show_currentNumber, "field 'stShowCurrentNumber'", SuperTextView.class);
		target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", NestRecyclerView.class);
	}

	@Override
	public void unbind() {
		ShowActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.stShowMeterNo = null;
		target.stShowMeterType = null;
		target.stShowMeterTypeNo = null;
		target.stShowClientNo = null;
		target.stShowClientName = null;
		target.stShowClientAddress = null;
		target.stShowBalance = null;
		target.stShowCurrentNumber = null;
		target.rvShow = null;

		// Runs after this class clears its own fields, so the base binding is released last.
		super.unbind();
	}
}
