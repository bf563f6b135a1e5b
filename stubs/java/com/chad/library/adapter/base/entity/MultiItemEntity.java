// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written from the project's callers (TimeBean).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The item's view type. */
    int getItemType();
}
