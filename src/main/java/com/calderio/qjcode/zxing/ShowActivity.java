/*
 * Shows the details of one scanned meter and a grid of service shortcuts, and checks with the
 * server before opening most of them. initView reads the intent extras and builds the grid. If the
 * meter turns out to be a password meter, it adds a password-lookup entry. initData copies the
 * scanned fields into the rows. initListener handles taps in one of three ways: it opens the
 * target directly when the card is already the default, it sends the user to domain selection or
 * login, or it fetches the user's card list to check binding. The isDefault flag, set by the
 * card-list check or by setDefaultMeter, decides which way a later tap takes.
 */
package com.calderio.qjcode.zxing;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.MeterBusinessAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.CardCode;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.DevNo;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.main.LoginActivity;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.PswMeterModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.ScanMeterBean;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备展示
 */

public class ShowActivity extends BaseActivity {

	@BindView(R.id.st_show_meterNo)
	SuperTextView stShowMeterNo;
	@BindView(R.id.st_show_meterType)
	SuperTextView stShowMeterType;
	@BindView(R.id.st_show_meterTypeNo)
	SuperTextView stShowMeterTypeNo;
	@BindView(R.id.st_show_clientNo)
	SuperTextView stShowClientNo;
	@BindView(R.id.st_show_clientName)
	SuperTextView stShowClientName;
	@BindView(R.id.st_show_clientAddress)
	SuperTextView stShowClientAddress;
	@BindView(R.id.st_show_balance)
	SuperTextView stShowBalance;
	@BindView(R.id.st_show_currentNumber)
	SuperTextView stShowCurrentNumber;
	@BindView(R.id.rv_show)
	NestRecyclerView rvShow;
	/**
	 * Scan result taken from the "result" extra; when it is empty, no server check runs and
	 * initData only shows a warning.
	 */
	ScanMeterBean cardUserInfo;
	private MeterBusinessAdapter adapter;
	/**
	 * True once this account is the user's default card, either from the card list's isOften value
	 * being 1 or after setOften succeeds; it lets taps skip the network check.
	 */
	boolean isDefault = false;
	/**
	 * Device number from the "devNo" extra, sent only by searchMeterPsw.
	 */
	private String devNo;
	/**
	 * Set only by the password-meter branch of initView when the account appears in the user's
	 * card list.
	 */
	private boolean isBind = false;

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_show;
	}

	@Override
	protected String getTitleText() {
		return "表具信息";
	}

	@Override
	public void initView() {

		cardUserInfo = getIntent().getParcelableExtra("result");
		devNo = getIntent().getStringExtra("devNo");
		// Each entry's third value is the route key that TransUtils maps to a target class, type
		// id and card-verification flag.
		list.add(new ResourceModel(R.mipmap.sevice_self_servicemeterreading, "自助抄表",
				"self-service-meter-reading"));
		list.add(new ResourceModel(R.mipmap.service_topuppayment, "用户交费", "payCost"));
		list.add(new ResourceModel(R.mipmap.service_biillinginquiry, "账单查询", "billQuery"));
		list.add(new ResourceModel(R.mipmap.paymentrecord, "交费记录", "paycostrRecord"));
		list.add(new ResourceModel(R.mipmap.common_phone, "联系我们", "gasService"));


		adapter = new MeterBusinessAdapter(list);
		// Three columns, so the five fixed entries fill one row of three and one of two; with the
		// inserted password entry the six fill two rows.
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		rvShow.setLayoutManager(manager);
		rvShow.setAdapter(adapter);

		if (ObjectUtils.isNotEmpty(cardUserInfo)) {
			UIUtils.showLoadingDialog(this, "获取设备类型。。。");
			ConNoBean consNo = new ConNoBean();
			consNo.setConsNo(cardUserInfo.getAccountNo());

			// Asks whether the account number belongs to a password meter; the loading dialog
			// stays open until one of the nested callbacks dismisses it.
			RetrofitManager.getApiService().getIsPwd(consNo).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<BaseModel<PswMeterModel>>() {

				@Override
				public void onError(ExceptionHandle.ResponeThrowable throwable) {
					UIUtils.dismissLoading();
				}

				@Override
				public void onResult(BaseModel<PswMeterModel> model) {
					// The card list is fetched only for a successful response with ispwdMeter
					// equal to 1; every other result just closes the dialog.
					if (model.isSuccess() && model.getObj().getIspwdMeter() == 1) {
						RetrofitManager.getApiService()
								.getCarData()
								.compose(TransformUtils.<BaseModel<List<CardShowModel<CardModel>>>>defaultSchedulers()).subscribe(new BaseSubscriber<BaseModel<List<CardShowModel<CardModel>>>>() {

							@Override
							public void onError(ExceptionHandle.ResponeThrowable throwable) {
								UIUtils.dismissLoading();
							}

							@Override
							public void onResult(BaseModel<List<CardShowModel<CardModel>>> model) {
								UIUtils.dismissLoading();
								if (model.isSuccess()) {
									// Walks every group's datas and matches each card's consNo
									// against the scanned account number.
									for (int i = 0; i < model.getObj().size(); i++) {
										for (int j = 0; j < model.getObj().get(i).getDatas().size(); j++) {
											CardModel data = model.getObj().get(i).getDatas().get(j);
											if (data.getConsNo().equals(cardUserInfo.getAccountNo())) {
												isBind = true;
												break;
											}
										}
									}
									// The balance and current-number rows are revealed only for a
									// bound account.
									if (isBind) {
										stShowBalance.setVisibility(View.VISIBLE);
										stShowCurrentNumber.setVisibility(View.VISIBLE);
									}
								} else {
									ToastBuilder.showShortWarning(model.getMsg());
								}
							}
						});
						// Inserted at index 0 as soon as the meter is known to use a password,
						// without waiting for the card-list reply.
						list.add(0, new ResourceModel(R.mipmap.complaintsuggestion, "查询密码", "passwordMeter"));
						adapter.notifyDataSetChanged();
					} else {
						UIUtils.dismissLoading();
					}
				}
			});

		}

	}

	@Override
	public void initData() {
		// Every row is filled from the scan result, including balance and reading, whose rows
		// initView may keep hidden.
		if (ObjectUtils.isNotEmpty(cardUserInfo)) {
			stShowMeterNo.setRightString(cardUserInfo.getMeterCode());
			stShowMeterType.setRightString(cardUserInfo.getMeterType());
			stShowMeterTypeNo.setRightString(cardUserInfo.getMeterType());
			stShowClientNo.setRightString(cardUserInfo.getAccountNo());
			stShowClientName.setRightString(cardUserInfo.getName());
			stShowClientAddress.setRightString(cardUserInfo.getAddress());
			stShowBalance.setRightString(cardUserInfo.getBalance());
			stShowCurrentNumber.setRightString(cardUserInfo.getLastNum());
		}else {
			ToastBuilder.showShortWarning("获取表具信息失败");
		}
	}

	/**
	 * Initialised at construction, so it already exists when initView appends to it even though it
	 * is declared here.
	 */
	private List<ResourceModel> list = new ArrayList<>();

	@Override
	public void initListener() {
		// adapter is assigned only in initView, so that must run before this.
		adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
			// Reads from the adapter's own data so the position stays correct after the password
			// entry shifts the others down.
			ResourceModel settingBean = (ResourceModel) baseQuickAdapter.getData().get(position);
			Class targetClass = TransUtils.transCodeByClass(settingBean.getUrl());

			// The contact entry places a call directly and bypasses the class lookup and all login
			// and binding checks.
			if ("gasService".equals(settingBean.getUrl())) {
				UIUtils.call(this, true);
				return;
			}
			if (ObjectUtils.isEmpty(targetClass)) {
				ToastBuilder.showShortWarning("暂未开放");
				return;
			}
			Intent intent = new Intent(this, targetClass);
			intent.putExtra("typeId", TransUtils.transCodeByTypeId(settingBean.getUrl()));
			intent.putExtra("isNotChange", true);
			// Fast path with no network call, used once this account is known to be the default
			// card.
			if (isDefault) {
				if ("passwordMeter".equals(settingBean.getUrl())) {
					searchMeterPsw();
				} else {
					startActivityAfterLogin(intent, TransUtils.transCodeByIsVerifyCard(settingBean));
				}
			} else {
				// With no stored domainId the user must pick a city and domain first; with no
				// mobile number the user must log in, and the className extra is passed to the
				// login screen.
				if (TextUtils.isEmpty(PreferencesUtil.getString("domainId"))) {
					Intent intent1 = new Intent(this, CityAndDoMainActivity.class);
					startActivity(intent1);
				} else if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
					Intent intent1 = new Intent(this, LoginActivity.class);
					intent1.putExtra("className", "ShowActivity.class");
					startActivity(intent1);
				} else {
					// Otherwise the card list decides the action: bound and default proceeds,
					// bound but not default sets it as default, and unbound opens account
					// authorisation.
					UIUtils.showLoadingDialog(this, "判断设备是否绑定。。。");
					RetrofitManager
							.getApiService()
							.getCarData()
							.compose(TransformUtils.<BaseModel<List<CardShowModel<CardModel>>>>defaultSchedulers())
							.subscribe(new BaseSubscriber<BaseModel<List<CardShowModel<CardModel>>>>() {

								@Override
								public void onError(ExceptionHandle.ResponeThrowable throwable) {
									UIUtils.dismissLoading();
									baseOnFailure(throwable);
								}

								@Override
								public void onResult(BaseModel<List<CardShowModel<CardModel>>> model) {
									UIUtils.dismissLoading();
									if (model.isSuccess()) {
										// Local flag, independent of the field; it is reset for
										// every tap.
										boolean isBind = false;
										for (int i = 0; i < model.getObj().size(); i++) {
											for (int j = 0; j < model.getObj().get(i).getDatas().size(); j++) {
												CardModel data = model.getObj().get(i).getDatas().get(j);
												if (data.getConsNo().equals(cardUserInfo.getAccountNo())) {
													isBind = true;
													// Records whether the matching card is already the
													// user's usual card, so later taps can take the fast
													// path.
													isDefault = 1 == data.getIsOften();
													break;
												}
											}
										}
										if (isBind) {
											stShowBalance.setVisibility(View.VISIBLE);
											stShowCurrentNumber.setVisibility(View.VISIBLE);
											if (isDefault) {
												if ("passwordMeter".equals(settingBean.getUrl())) {
													searchMeterPsw();
												} else {
													startActivityAfterLogin(intent, TransUtils.transCodeByIsVerifyCard(settingBean));
												}
											} else {
												// Only marks the card as default; the tapped entry
												// is not opened, so the user taps again and then
												// takes the fast path.
												setDefaultMeter();
											}
										} else {
											// Passes the scanned account number under "meterCode"
											// so the card can be bound.
											startActivity(new Intent(ShowActivity.this, AccountAuthActivity.class).putExtra("meterCode", cardUserInfo.getAccountNo()));
										}
									} else {
										ToastBuilder.showShortWarning(model.getMsg());
									}
								}
							});

				}
			}
		});
	}

	/**
	 * 查询表具密码
	 */
	final void searchMeterPsw() {
		UIUtils.showLoadingDialog(this, "获取设备密码。。。");
		DevNo devNo1 = new DevNo();
		// Uses the device number from the intent, not the account number.
		devNo1.setDevNo(devNo);
		RetrofitManager.getApiService().getAiPwd(devNo1).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<BaseModel<String>>() {
			@Override
			public void onError(ExceptionHandle.ResponeThrowable throwable) {
				UIUtils.dismissLoading();
				baseOnFailure(throwable);
			}

			@Override
			public void onResult(BaseModel<String> model) {
				UIUtils.dismissLoading();
				if (model.isSuccess()) {

					// Shows the returned password in a dialog whose callback does nothing, so it
					// only informs.
					UIUtils.showSimpleNoCanleDialog(ShowActivity.this, "提示", "如果已输入密码，请直接按表上的<确定>键进行开阀;\n\n如果未输入密码，请输入6位数开阀密码：" + model.getObj(), () -> {
					});
				} else {
					ToastBuilder.showShortWarning(model.getMsg());
				}
			}
		});
	}

	/**
	 * 设置默认
	 */
	final void setDefaultMeter() {
		UIUtils.showLoadingDialog(this, "设置默认卡号。。。");
		CardCode cardCode = new CardCode();
		// Identifies the card by the scanned account number.
		cardCode.setConsNo(cardUserInfo.getAccountNo());
		RetrofitManager.getApiService().setOften(cardCode).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<BaseModel<Object>>() {
			@Override
			public void onError(ExceptionHandle.ResponeThrowable throwable) {
				UIUtils.dismissLoading();
				baseOnFailure(throwable);
			}

			@Override
			public void onResult(BaseModel<Object> model) {
				UIUtils.dismissLoading();
				if (model.isSuccess()) {
					isDefault = true;
					CardModel cardModel = new CardModel();
					cardModel.setConsAddr(cardUserInfo.getAddress());
					cardModel.setConsName(cardUserInfo.getName());
					cardModel.setConsNo(cardUserInfo.getAccountNo());
					// A blank balance becomes 0; otherwise it is parsed, so "12.50" becomes 12.5.
					cardModel.setPresBalance(StringUtils.isTrimEmpty(cardUserInfo.getBalance()) ? 0 : Double.valueOf(cardUserInfo.getBalance()));
					// The same object is stored globally, persisted, then posted on EventBus so
					// subscribers receive the new default card.
					GlobalConfig.GAS_CARD = cardModel;
					PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
					EventBus.getDefault().post(GlobalConfig.GAS_CARD);
					UIUtils.showSimpleNoCanleDialog(ShowActivity.this, "提示", "设置该卡为默认卡号成功", () -> {
					});
				} else {
					ToastBuilder.showShortWarning(model.getMsg());
				}
			}
		});
	}

}
