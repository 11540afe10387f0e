package com.zc.framework.infrastructure.mvc;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

/**
 * @Description: 获取分页对象
 */
@Component
public class PageableAssembler implements PageFunction<Pageable> {

    @Override
    public PageRequest apply(Pageable pageable) {
      // Turns the client's one-based page into Spring's zero-based index, so 1 becomes 0; a missing
      // page, which Spring gives as 0, stays the first page.
      return  PageRequest.of(Math.max(pageable.getPageNumber() - 1, 0),
          pageable.getPageSize(), pageable.getSort());
    }

    public List<String> getSortListString(Pageable pageable) {
        Sort sort = pageable.getSort();
        if (sort.isSorted()) {
            // Gives entries like "name,DESC". An unsorted pageable yields an empty list.
            return sort.get().map(x -> x.getProperty() + ',' + x.getDirection())
                       .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }
}
