// Stand-in for contrarywind WheelView's com.contrarywind.adapter.ArrayWheelAdapter:
// the items of a WheelView, taken from a list.
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
