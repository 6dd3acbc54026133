/*
 * Compares GroupMemberHolder items by getRemark(); a null remark on the left throws
 * NullPointerException, because equals is called on it.
 */
package com.veldedor.ailinli.utils;

import java.util.Comparator;

public class IndexComparator implements Comparator<GroupMemberHolder> {
    /**
     * 排序规则："#"排在最前，"@"排在最后，其余按字典顺序排列
     */
    @Override
    public int compare(GroupMemberHolder lhs, GroupMemberHolder rhs) {
        if(lhs.getRemark().equals(rhs.getRemark())){
            return 0;
        }else if(lhs.getRemark().equals("@") || rhs.getRemark().equals("#")){
            return 1;
        }else if(lhs.getRemark().equals("#") || rhs.getRemark().equals("@")){
            return -1;
        }else {
            return lhs.getRemark().compareTo(rhs.getRemark());
        }
    }
}
