/*
 * Feeds a RecyclerView list of medicine prescriptions, choosing one of two card layouts per row
 * from the recipe's discount flag and filling it from a RecipeInfo. The base class marks data rows
 * as type 0. getItemViewType turns those into ITEM_DISCOUNT_RECIPES or ITEM_RECIPES,
 * onCreateDefaultViewHolder inflates the matching layout, and onBindDefaultViewHolder fills it
 * from the same position in mRecipeInfo. Both cards show a visit button when the recipe has a
 * non-zero visit id. The discount card also obeys isButtonVisible and starts VisitDetailsActivity
 * itself, while the regular card posts a StartVisitDetailActivityEvent on the default EventBus.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.business.activities.VisitDetailsActivity;
import ru.obvevex.registraturealania.business.events.StartVisitDetailActivityEvent;
import ru.obvevex.registraturealania.models.RecipeInfo;

public class RecipesAdapter extends BaseRecyclerViewDownloadMoreAdapter {

    /**
     * View type values for data rows: a recipe with discount 1 gets ITEM_DISCOUNT_RECIPES, and any
     * other discount value gets ITEM_RECIPES.
     */
    public static final int ITEM_DISCOUNT_RECIPES = 6;
    public static final int ITEM_RECIPES = 7;

    /**
     * Backing rows; getItemViewType and onBindDefaultViewHolder index this list by adapter
     * position, so a data row's position must be a valid index here.
     */
    private ArrayList<RecipeInfo> mRecipeInfo;

    /**
     * Only the discount card reads this flag; regular cards show the visit button whenever the
     * visit id is non-zero. A change takes effect the next time each row is bound.
     */
    private boolean isButtonVisible = true;

    public RecipesAdapter() {
        super(null);
        mRecipeInfo = new ArrayList<>();
    }

    /**
     * Constructors
     */

    public RecipesAdapter(ArrayList<RecipeInfo> recipeInfoArrayList,
                          Callback callback) {
        // Keeps the caller's list itself, not a copy, so the caller and the adapter share it.
        super(callback);
        mRecipeInfo = recipeInfoArrayList;
    }

    public RecipesAdapter(Callback callback) {
        super(callback);
        mRecipeInfo = new ArrayList<>();
    }

    public void setIsButtonVisible(boolean isButtonVisible) {
        this.isButtonVisible = isButtonVisible;
    }

    @Override
    protected List getData() {
        return mRecipeInfo;
    }

    @Override
    public void setData(List data) {
        // Casts rather than copies: data must be an ArrayList (a LinkedList would throw
        // ClassCastException here), and the adapter then shares it with the caller.
        mRecipeInfo = (ArrayList<RecipeInfo>) data;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == ITEM_DISCOUNT_RECIPES) {
            final RecipeInfo recipeInfo = mRecipeInfo.get(i);

            RecipesDiscountViewHolder recipesDiscountViewHolder = (RecipesDiscountViewHolder) holder;
            recipesDiscountViewHolder.mTvTitle.setText(
                    App.context.getString(R.string.adapter_recipes_tv_title) + " " + formatDate(recipeInfo.getDate()));
            recipesDiscountViewHolder.mTvLpu.setText(recipeInfo.getLpu());
            // String.valueOf makes sure a numeric value is shown as text and not taken by setText
            // as a string resource id.
            recipesDiscountViewHolder.mTvNumber.setText(String.valueOf(recipeInfo.getNumber()));
            // A null or empty Expperiod clears the text instead of leaving it as it was, because
            // the holder may be recycled from a row that had a value; a value such as 30 shows as
            // 30, a space and the days string.
            if (recipeInfo.getExpperiod() != null && !recipeInfo.getExpperiod().isEmpty()) {
                recipesDiscountViewHolder.mTvExpperiod.setText(recipeInfo.getExpperiod() + " " + App.context.getString(R.string.days));
            } else {
                recipesDiscountViewHolder.mTvExpperiod.setText("");
            }
            recipesDiscountViewHolder.mTvDoctor.setText(recipeInfo.getDoctorsInitials());
            recipesDiscountViewHolder.mTvMedicine.setText(recipeInfo.getMedicine());
            recipesDiscountViewHolder.mTvMedForm.setText(recipeInfo.getMedform());
            // The measure unit is appended after a space only when present; with no unit the dose
            // is shown alone.
            if (recipeInfo.getDoseMeas() != null) {
                recipesDiscountViewHolder.mTvDose.setText(recipeInfo.getDose() + " " + recipeInfo.getDoseMeas());
            } else {
                recipesDiscountViewHolder.mTvDose.setText(recipeInfo.getDose());
            }
            recipesDiscountViewHolder.mTvDtd.setText(String.valueOf(recipeInfo.getPackCount()));
            recipesDiscountViewHolder.mTvPackCount.setText(String.valueOf(recipeInfo.getDosesCountInPack()));
            recipesDiscountViewHolder.mTvUseMethod.setText(recipeInfo.getUseMethod());

            // The button shows only when the recipe links a visit (id not 0) and isButtonVisible
            // is set; otherwise it becomes INVISIBLE and keeps its space in the card. Both
            // branches are needed because a recycled holder keeps its old visibility and listener.
            if (recipeInfo.getVisitId() != 0 && isButtonVisible) {
                recipesDiscountViewHolder.mBtnVisit.setVisibility(View.VISIBLE);
                // A new listener is set on each bind, replacing any left from the holder's
                // previous row, and it captures this row's recipeInfo.
                recipesDiscountViewHolder.mBtnVisit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the visit screen directly, with the id under EXTRA_VISIT_ID.
                        // The regular card posts an event instead.
                        Intent intent = new Intent(mRecyclerView.getContext(), VisitDetailsActivity.class);
                        intent.putExtra(VisitDetailsActivity.EXTRA_VISIT_ID, recipeInfo.getVisitId());
                        mRecyclerView.getContext().startActivity(intent);
                    }
                });
            } else {
                recipesDiscountViewHolder.mBtnVisit.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(i) == ITEM_RECIPES) {
            final RecipeInfo recipeInfo = mRecipeInfo.get(i);

            RecipesViewHolder recipesViewHolder = (RecipesViewHolder) holder;
            recipesViewHolder.mTvTitle.setText(
                    App.context.getString(R.string.adapter_recipes_tv_title) + " " + formatDate(recipeInfo.getDate()));
            recipesViewHolder.mTvLpu.setText(recipeInfo.getLpu());
            recipesViewHolder.mTvDoctor.setText(recipeInfo.getDoctorsInitials());
            recipesViewHolder.mTvMedicine.setText(recipeInfo.getMedicine());
            if (recipeInfo.getDoseMeas() != null) {
                recipesViewHolder.mTvDose.setText(recipeInfo.getDose() + " " + recipeInfo.getDoseMeas());
            } else {
                recipesViewHolder.mTvDose.setText(recipeInfo.getDose());
            }
            recipesViewHolder.mTvUseMethod.setText(recipeInfo.getUseMethod());

            // Unlike the discount card, this ignores isButtonVisible; the button depends on the
            // visit id alone.
            if (recipeInfo.getVisitId() != 0) {
                recipesViewHolder.mBtnVisit.setVisibility(View.VISIBLE);
                recipesViewHolder.mBtnVisit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the visit id is sent; opening the screen is left to whatever
                        // subscribes on the default bus.
                        EventBus.getDefault().post(new StartVisitDetailActivityEvent(recipeInfo.getVisitId()));
                    }
                });
            } else {
                recipesViewHolder.mBtnVisit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Prints a two-digit day and month and a four-digit year, separated by dots; a new formatter
     * is built on every call.
     */
    private String formatDate(DateTime dateTime) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.yyyy");
        return fmt.print(dateTime);
    }

    @Override
    public int getItemViewType(int position) {
        int originalViewType = super.getItemViewType(position);
        // 0 is the base adapter's regular data item
        if (originalViewType == 0) {
            // Exactly 1 marks a discount recipe, and 0 or any other value falls back to the
            // regular card. Non-data types from the base class are returned unchanged.
            if (mRecipeInfo.get(position).getDiscount() == 1) {
                return ITEM_DISCOUNT_RECIPES;
            } else {
                return ITEM_RECIPES;
            }
        }
        return originalViewType;
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.adapter_recipes_content_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM_DISCOUNT_RECIPES gets the regular layout, so a data row's
        // holder class matches the cast in onBindDefaultViewHolder. Inflating with attachToRoot
        // false still applies the parent's layout params but leaves attaching the view to the
        // RecyclerView.
        if (viewType == ITEM_DISCOUNT_RECIPES) {
            return new RecipesDiscountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipes_discount, parent, false));
        } else {
            return new RecipesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipes, parent, false));
        }
    }

    /**
     * Regular card holder; ButterKnife fills its fields through
     * RecipesAdapter$RecipesViewHolder_ViewBinding, which is why they are package-private rather
     * than private.
     */
    public class RecipesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_lpu)
        TextView mTvLpu;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctor;
        @BindView(R.id.tv_medicine)
        TextView mTvMedicine;
        @BindView(R.id.tv_dose)
        TextView mTvDose;
        @BindView(R.id.tv_use_method)
        TextView mTvUseMethod;
        @BindView(R.id.btn_visit)
        Button mBtnVisit;

        public RecipesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Discount card holder with the extra number, Expperiod, MedForm, Dtd and pack count views;
     * its fields are filled the same way by the matching binding class.
     */
    public class RecipesDiscountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_lpu)
        TextView mTvLpu;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_expperiod)
        TextView mTvExpperiod;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctor;
        @BindView(R.id.tv_medicine)
        TextView mTvMedicine;
        @BindView(R.id.tv_medform)
        TextView mTvMedForm;
        @BindView(R.id.tv_dose)
        TextView mTvDose;
        @BindView(R.id.tv_dtd)
        TextView mTvDtd;
        @BindView(R.id.tv_pack_count)
        TextView mTvPackCount;
        @BindView(R.id.tv_use_method)
        TextView mTvUseMethod;
        @BindView(R.id.btn_visit)
        Button mBtnVisit;

        public RecipesDiscountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
