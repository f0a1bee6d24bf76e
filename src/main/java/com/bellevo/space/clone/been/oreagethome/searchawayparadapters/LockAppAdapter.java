/*
 * RecyclerView adapter, built on a drag-select base, that lists SeeAppInfo rows and ends with one
 * blank footer row. Each row shows an icon, a name and a formatted size. Tapping the row or its
 * open button launches that package's launch intent if the package manager knows it, and shows a
 * short toast if it does not. Whether a row can be selected is decided by the ItemEventListener.
 * The list set through setList is read directly by position.
 */
package com.bellevo.space.clone.been.oreagethome.searchawayparadapters;

import adspace.advotheract.BroStorageUtil;
import adspace.advotheract.SeeAppInfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.karrtaketabs.cubui.CarUserFullVUiKit;
import com.bellevo.space.clone.been.picewidgets.focusdowidgetsothers.BreakProDragSelectRecyclerViewAdapter;

import java.util.List;

public class LockAppAdapter extends BreakProDragSelectRecyclerViewAdapter<LockAppAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SeeAppInfo> mAppList;
    private ItemEventListener mItemEventListener;
    /**
     * One blank View, created once in the constructor. onCreateViewHolder wraps it for the footer
     * type, and ViewHolder compares against it to skip the row lookups.
     */
    private final View mFooterView;

    /**
     * View type returned only for the final position, so the footer is always the last item.
     */
    private static final int TYPE_FOOTER = -2;

    public LockAppAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mFooterView = new View(context);

        // Width matches the parent and height is 60dp converted to pixels. setFullSpan makes the
        // footer cover every column of a staggered grid instead of taking a single cell.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, CarUserFullVUiKit.dpToPx(context, 60));
        try {
            params.setFullSpan(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFooterView.setLayoutParams(params);
    }

    public void setOnItemClickListener(ItemEventListener l) {
        mItemEventListener = l;
    }

    public List<SeeAppInfo> getList(){
        return mAppList;
    }

    /**
     * The adapter keeps the caller's list reference, and notifyDataSetChanged redraws every row.
     */
    public void setList(List<SeeAppInfo> models) {
        mAppList = models;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        } else {
            // Because the parent is passed as null, the root layout parameters from the XML are
            // not applied to the inflated row.
            return new ViewHolder(mInflater.inflate(R.layout.listview_software, null));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer gets no data and no call to super. Since the footer is last, every other
        // adapter position is also a valid index into mAppList.
        if (getItemViewType(position) != TYPE_FOOTER) {
            super.onBindViewHolder(holder, position);
            SeeAppInfo info = mAppList.get(position);
            holder.bindData(info);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected boolean isIndexSelectable(int index) {
        // Selection is delegated to the listener, so setOnItemClickListener must be called before
        // any selection check runs.
        return mItemEventListener.isSelectable(index);
    }

    @Override
    public int getItemCount() {
        // One is added for the footer. For example, three apps give four items: positions 0 to 2
        // are apps and position 3 is the footer. A null list gives only the footer.
        return mAppList == null ? 1 : mAppList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? TYPE_FOOTER : super.getItemViewType(position);
    }

    public SeeAppInfo getItem(int index) {
        return mAppList.get(index);
    }

    public interface ItemEventListener {
        boolean isSelectable(int position);

        void onItemClick(SeeAppInfo item, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private ImageView appIcon;
        private TextView appName;
        private TextView size;
        private TextView openApp;

        ViewHolder(View itemView) {
            super(itemView);

            // A footer holder leaves its view fields null, so bindData is only ever reached for
            // app rows.
            if (itemView != mFooterView) {
                this.itemView = itemView;
                appIcon = (ImageView) itemView.findViewById(R.id.app_icon);
                appName = (TextView) itemView.findViewById(R.id.app_name);
                size = (TextView) itemView.findViewById(R.id.app_size);
                openApp = (TextView) itemView.findViewById(R.id.btn_open);
            }
        }

        void bindData(SeeAppInfo item) {
            if (item == null) return;

            appIcon.setImageDrawable(item.getAppIcon());
            appName.setText(item.getAppName());
            if (item.isInRom()) {
                size.setText(BroStorageUtil.convertStorage(item.getPkgSize()));
            } else {
                size.setText(BroStorageUtil.convertStorage(item.getPkgSize()));
            }
            // A new listener is built on each bind, so a recycled holder always opens the item it
            // currently shows. The button and the whole row share the same action.
            openApp.setOnClickListener(new ItemClickImp(item));
            itemView.setOnClickListener(new ItemClickImp(item));
        }

        private class ItemClickImp implements View.OnClickListener {
            SeeAppInfo item;

            public ItemClickImp(SeeAppInfo item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                // An exception thrown while launching is printed and swallowed, so a tap can never
                // crash the list.
                try {
                    openUserApp(v.getContext(), item.getPackname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The app is launched only after isPkgInstalled confirms the package. Its launch intent is
     * then obtained from the package manager and started from the clicked view's context.
     */
    private void openUserApp(Context context, String pkgName) throws Exception {
         boolean  isInstalled=isPkgInstalled(context, pkgName);
        if (isInstalled) {
            Log.i("TAG", "start");
            PackageManager manager = context.getPackageManager();
            Intent openAppIntent = manager.getLaunchIntentForPackage(pkgName);
            context.startActivity(openAppIntent);
        } else {
            Toast.makeText(context, "This app has not been installed！", Toast.LENGTH_SHORT).show();
        }
    }
    //参数说明：packageName 要运行的应用的包名
    private boolean isPkgInstalled(Context context ,String packageName) throws Exception {
        PackageInfo packageInfo;
        try {
            // getPackageInfo with flags 0 throws NameNotFoundException for an unknown package.
            // That exception is turned into null, which makes the method return false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if(packageInfo ==null){
            return false;
        }else{
            return true;//true为安装了，false为未安装
        }
    }
 }
