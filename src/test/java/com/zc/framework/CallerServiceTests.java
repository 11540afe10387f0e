/*
 * Drives the shared framework through the test caller package inside one Spring context whose
 * schema is created and dropped with it. It covers binding Sort from request parameters, reading
 * and writing it with Jackson and fastjson, and storing it through JPA. It also covers paging by
 * Specification through BaseRepository, native WHERE clauses with JSON conditions from
 * MySQLBuilder, the paging helpers, and the assemblers and mappers. The tests that write rows
 * begin with deleteAll, because the database lives as long as the context does, not as long as one
 * test.
 */
package com.zc.framework;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zc.framework.caller.Item;
import com.zc.framework.caller.ItemAssembler;
import com.zc.framework.caller.ItemDto;
import com.zc.framework.caller.ItemMapper;
import com.zc.framework.caller.ItemRepository;
import com.zc.framework.infrastructure.entity.BaseStatusEntity_;
import com.zc.framework.infrastructure.entity.PageSort;
import com.zc.framework.infrastructure.entity.Sort;
import com.zc.framework.infrastructure.mvc.PageAssembler;
import com.zc.framework.infrastructure.mvc.PageDtoOut;
import com.zc.framework.infrastructure.mvc.PageableAssembler;
import com.zc.framework.infrastructure.mvc.ParamUtil;
import com.zc.framework.infrastructure.util.MySQLBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The enum, persistence and paging jobs as a caller's service (package caller) uses them.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.jpa.hibernate.ddl-auto=create-drop")
@AutoConfigureMockMvc
public class CallerServiceTests {

    /**
     * These are injected from the one test context; MockMvc sends requests through the dispatcher
     * without starting a server.
     */
    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private ItemRepository repository;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private PageableAssembler pageableAssembler;

    @Test
    public void enumRequestParameterBindsByValue() throws Exception {
        // The parameter is looked up by the enum's integer value: 2 gives DESC and 1 gives ASC,
        // and the controller echoes the constant's name.
        mvc.perform(get("/sort?sort=2")).andExpect(content().string("DESC"));
        mvc.perform(get("/sort?sort=1")).andExpect(content().string("ASC"));
        // "x" cannot be parsed as an Integer, so binding fails and the request is answered with
        // 400, not 500.
        mvc.perform(get("/sort?sort=x")).andExpect(status().isBadRequest());
    }

    @Test
    public void enumJsonIsWrittenAndReadAsItsNumber() throws Exception {
        // Sort is written as its bare number, so DESC becomes 2 and not "DESC".
        assertEquals("2", objectMapper.writeValueAsString(Sort.DESC));
        // EnumDeserialize accepts the value as a quoted string or as a number, and both give DESC.
        assertEquals(Sort.DESC, objectMapper.readValue("{\"sort\":\"2\"}", ItemDto.class).getSort());
        assertEquals(Sort.DESC, objectMapper.readValue("{\"sort\":2}", ItemDto.class).getSort());
        // An empty string yields a null field rather than a deserialization error.
        assertNull(objectMapper.readValue("{\"sort\":\"\"}", ItemDto.class).getSort());
    }

    @Test
    public void enumConverterServesJpaJacksonAndFastjson() throws Exception {
        // Clears rows that earlier tests in the same context may have left behind.
        repository.deleteAll();
        Item item = item(1, "a", null);
        item.setSort(Sort.DESC);
        Long id = repository.save(item).getId();
        // Reads the raw column over JDBC, which proves SortConverter stores the value 2 and not
        // the name or ordinal.
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select sort from item where id = ?", Integer.class, id));
        assertEquals(Sort.DESC, repository.findById(id).get().getSort());

        // Through SortConverter, Jackson accepts the number 2 or the name "DESC" for the order
        // field.
        assertEquals(Sort.DESC, objectMapper.readValue("{\"order\":2}", ItemDto.class).getOrder());
        assertEquals(Sort.DESC, objectMapper.readValue("{\"order\":\"DESC\"}", ItemDto.class).getOrder());
        // fastjson uses the same converter through JSONField and accepts both the number 2 and the
        // string "2".
        assertEquals(Sort.DESC, JSON.parseObject("{\"order\":2}", ItemDto.class).getOrder());
        assertEquals(Sort.DESC, JSON.parseObject("{\"order\":\"2\"}", ItemDto.class).getOrder());
    }

    @Test
    public void baseRepositoryPagesBySpecificationNewestFirst() throws Exception {
        repository.deleteAll();
        Item first = repository.save(item(1, "first", null));
        // The short pauses give each row a distinct createdAt, so the newest-first order is strict
        // and the expected order is fixed.
        Thread.sleep(5);
        repository.save(item(2, "other", null));
        Thread.sleep(5);
        Item last = repository.save(item(1, "last", null));
        assertNotNull(first.getId());
        assertNotNull(first.getCreatedAt());
        // Checks that the generated metamodel names the attribute "code", which the Specification
        // below relies on.
        assertEquals("code", BaseStatusEntity_.code.getName());

        // Matches "first" and "last" but not "other", whose code is 2.
        Specification<Item> codeIsOne = (root, query, cb) -> cb.equal(root.get(BaseStatusEntity_.CODE), 1);
        // The default PageSort is page 0, size 10, sorted by createdAt descending, so the last
        // saved row comes first.
        Page<Item> page = repository.findAll(codeIsOne, new PageSort().getPageable());
        assertEquals(2, page.getTotalElements());
        assertEquals(Arrays.asList(last.getId(), first.getId()),
                page.getContent().stream().map(Item::getId).collect(Collectors.toList()));
    }

    @Test
    public void mySqlBuilderWhereClauseSelectsTheMatchingRows() throws Exception {
        repository.deleteAll();
        // The rows are built so the clause below keeps exactly two of them. redWithTwo has tag
        // red, an item with n 2 and code 1. redOfKindB has tag red, kind b and code 1. redOther
        // fails both OR branches (n 3, kind z), blueWithTwo lacks the red tag, and redOfKindA has
        // code 2.
        Item redWithTwo = repository.save(item(1, "redWithTwo", "{\"tags\":[\"red\"],\"items\":[{\"n\":1},{\"n\":2}],\"kind\":\"z\"}"));
        Item redOfKindB = repository.save(item(1, "redOfKindB", "{\"tags\":[\"red\",\"big\"],\"items\":[],\"kind\":\"b\"}"));
        repository.save(item(1, "redOther", "{\"tags\":[\"red\"],\"items\":[{\"n\":3}],\"kind\":\"z\"}"));
        repository.save(item(1, "blueWithTwo", "{\"tags\":[\"blue\"],\"items\":[{\"n\":2}],\"kind\":\"a\"}"));
        repository.save(item(2, "redOfKindA", "{\"tags\":[\"red\"],\"items\":[],\"kind\":\"a\"}"));

        MySQLBuilder builder = new MySQLBuilder(Predicate.BooleanOperator.AND, objectMapper);
        builder.whereJsonContains("attrs", "red", "$.tags");
        // or() returns a nested builder whose conditions are joined by OR, and the group as a
        // whole is ANDed with the outer conditions.
        MySQLBuilder or = builder.or();
        or.whereJsonContains("attrs", 2, "$.items[*].n");
        or.whereJsonContainsAny("attrs", Arrays.asList("a", "b"), "$.kind");
        // The nested group is built before the outer clause is rendered at the next build call.
        or.build();
        builder.where("code", "=", 1);
        // build() gives the SQL text of the clause; "order by id" makes the result follow
        // insertion order.
        Query query = entityManager.createNativeQuery("select * from item where " + builder.build() + " order by id", Item.class);
        // Binds the values the builder collected; this needs the Query, so it must come after
        // createNativeQuery.
        builder.setParameters(query);

        List<Item> rows = query.getResultList();
        assertEquals(Arrays.asList(redWithTwo.getId(), redOfKindB.getId()),
                rows.stream().map(Item::getId).collect(Collectors.toList()));
    }

    @Test
    public void pagingHelpersConvertPagesAndSorts() {
        assertEquals(PageRequest.of(0, 10, org.springframework.data.domain.Sort.Direction.DESC, "createdAt"), new PageSort().getPageable());
        assertEquals(PageRequest.of(0, 10, org.springframework.data.domain.Sort.Direction.ASC, "createdAt"),
                PageSort.builder().sort(Sort.ASC).build().getPageable());
        // With a null sort the pageable is unsorted, with the same page 0 and size 10.
        assertEquals(PageRequest.of(0, 10), PageSort.builder().sort(null).build().getPageable());

        // The assembler turns a one-based page number into Spring's zero-based one: 1 becomes 0,
        // and the line below shows that 0 stays 0 rather than going negative.
        Pageable pageable = pageableAssembler.apply(PageRequest.of(1, 5, org.springframework.data.domain.Sort.Direction.DESC, "name"));
        assertEquals(0, pageable.getPageNumber());
        // Each sort order is rendered as "property,DIRECTION".
        assertEquals(Arrays.asList("name,DESC"), pageableAssembler.getSortListString(pageable));
        assertEquals(0, pageableAssembler.apply(PageRequest.of(0, 5)).getPageNumber());

        // PageAssembler goes the other way: page index 0 is reported as pageNum 1, and totalNums
        // carries the 11 total elements, not the size of the content.
        PageDtoOut<String> out = new PageAssembler<String>().apply(new PageImpl<>(Arrays.asList("a"), PageRequest.of(0, 5), 11));
        assertEquals(Integer.valueOf(1), out.getPageNum());
        assertEquals(Long.valueOf(11), out.getTotalNums());

        // In the sort string, "-" means descending, "+" means ascending, and no prefix is
        // ascending too.
        assertEquals(org.springframework.data.domain.Sort.by(org.springframework.data.domain.Sort.Order.desc("name"),
                org.springframework.data.domain.Sort.Order.asc("age"), org.springframework.data.domain.Sort.Order.asc("id")),
                ParamUtil.resolveSort("-name,+age,id"));
        // The keyword is trimmed and wrapped in % for LIKE; a null keyword gives "%%", which
        // matches every value.
        assertEquals("%ab%", ParamUtil.keywordHandler(" ab "));
        assertEquals("%%", ParamUtil.keywordHandler(null));
    }

    @Test
    public void assemblersCopyPropertiesListsAndPages() {
        Item a = item(1, "a", null);
        a.setSort(Sort.ASC);
        // The assembler copies matching properties, including the enum, and returns null for a
        // null entity.
        ItemDto dto = new ItemAssembler().apply(a);
        assertEquals("a", dto.getName());
        assertEquals(Sort.ASC, dto.getSort());
        assertNull(new ItemAssembler().apply(null));

        ItemMapper mapper = new ItemMapper();
        // convertEntities applies convertEntity to each element in order, so only code and name
        // reach the new Items.
        List<Item> items = mapper.convertEntities(Arrays.asList(dto, new ItemAssembler().apply(item(2, "b", null))));
        assertEquals(Arrays.asList("a", "b"), items.stream().map(Item::getName).collect(Collectors.toList()));
        assertEquals(Arrays.asList(1, 2), mapper.convertDTOs(items).stream().map(ItemDto::getCode).collect(Collectors.toList()));
        // The converted page keeps the total of 9 from the source page and keeps the order of its
        // content.
        Page<ItemDto> page = mapper.convertDtoPage(new PageImpl<>(items, PageRequest.of(1, 2), 9));
        assertEquals(9, page.getTotalElements());
        assertEquals("b", page.getContent().get(1).getName());
    }

    /**
     * Builds an unsaved Item; id and createdAt stay null until it is saved, and attrs may be null.
     */
    private static Item item(int code, String name, String attrs) {
        Item item = new Item();
        item.setCode(code);
        item.setName(name);
        item.setAttrs(attrs);
        return item;
    }
}
