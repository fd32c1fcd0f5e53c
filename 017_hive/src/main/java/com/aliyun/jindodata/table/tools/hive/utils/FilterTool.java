/*
 * Applies a parsed Hive partition filter to partition names of the form "key=value/key=value".
 * Names are split into batches of at most 10,000, and each batch is walked down the expression
 * tree. OR nodes union the sets from both sides and AND nodes intersect them. Each leaf parses
 * every name into a key/value map and compares that key's value against the leaf's constant, typed
 * by the matching schema column. Errors during comparison count as no match rather than failing
 * the call.
 */
package com.aliyun.jindodata.table.tools.hive.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.hadoop.hive.metastore.Warehouse;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.metastore.parser.ExpressionTree;
import org.apache.hadoop.hive.serde2.typeinfo.PrimitiveTypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoUtils;

public class FilterTool {
  /**
   * Upper bound on the names handed to one tree walk.
   */
  private static final int FILTER_MAX_NUM = 10_000;
  private static final Set<String> DECIMAL_SET = new HashSet<>(Collections.singletonList("decimal"));
  private static final Set<String> DOUBLE_SET = new HashSet<>(Arrays.asList("float", "double"));
  private static final Set<String> LONG_SET = new HashSet<>(Arrays.asList("tinyint",
      "smallint", "int", "bigint"));
  /**
   * Type names whose partition values compare as text. A field of one of these types needs a
   * String constant, and a field of any other known type needs a non-String one.
   */
  private static final Set<String> STRING_SET = new HashSet<>(Arrays.asList("string", "char", "varchar", "date",
      "binary", "timestamp", "boolean"));

  /**
   * Returns null for null input and an empty list for empty input. Each batch is a set, so a name
   * repeated within a batch is kept once but still counts toward the 10,000. The same name in two
   * batches can appear twice in the result. Because batches are hash sets, input order is not
   * kept.
   */
  public static List<String> filterByExpression(Collection<String> parts, List<FieldSchema> schema, ExpressionTree tree) {
    if (parts == null) {
      return null;
    }
    if (parts.isEmpty()) {
      return new ArrayList<>();
    }
    FilterTool tool = new FilterTool();
    List<String> filtered = new ArrayList<>(Math.min(FILTER_MAX_NUM, parts.size()));
    Set<String> batch = new HashSet<>(Math.min(FILTER_MAX_NUM, parts.size()));
    int count = 0;
    for (String partName : parts) {
      batch.add(partName);
      if (++count >= FILTER_MAX_NUM) {
        filtered.addAll(tool.filterByExpressionWithSizeLimit(batch, schema, tree));
        batch.clear();
        count = 0;
      }
    }
    // Flushes the last partial batch: with 25,000 names, the loop sends two full batches and this
    // sends the remaining 5,000.
    if (count > 0) {
      filtered.addAll(tool.filterByExpressionWithSizeLimit(batch, schema, tree));
    }
    return filtered;
  }

  private Set<String> filterByExpressionWithSizeLimit(Set<String> parts, List<FieldSchema> schema, ExpressionTree tree) {
    assert parts.size() <= FILTER_MAX_NUM;
    return filterByTreeNode(parts, schema, tree.getRoot());
  }

  /**
   * A null node matches nothing. Each recursive call returns a new mutable set, so OR and AND can
   * union or intersect into one result in place without touching the caller's batch.
   */
  private Set<String> filterByTreeNode(Set<String> parts, List<FieldSchema> schema, ExpressionTree.TreeNode node) {
    if (node == null) {
      return new HashSet<>();
    } else if (node instanceof ExpressionTree.LeafNode) {
      return filterByLeafNode(parts, schema, (ExpressionTree.LeafNode) node);
    } else if (node.getAndOr() == ExpressionTree.LogicalOperator.OR) {
      Set<String> left = filterByTreeNode(parts, schema, node.getLhs());
      Set<String> right = filterByTreeNode(parts, schema, node.getRhs());
      // union parts
      left.addAll(right);
      return left;
    } else if (node.getAndOr() == ExpressionTree.LogicalOperator.AND) {
      // Which side of an AND runs first is chosen at random. If that side matches nothing, the
      // other side is never evaluated, so whether its checks run, and any exception they throw,
      // depends on this draw.
      boolean leftFirst = new Random().nextBoolean();
      Set<String> first;
      if (leftFirst) {
        first = filterByTreeNode(parts, schema, node.getLhs());
      } else {
        first = filterByTreeNode(parts, schema, node.getRhs());
      }
      if (first.isEmpty()) {
        return new HashSet<>();
      }
      Set<String> second;
      if (leftFirst) {
        second = filterByTreeNode(parts, schema, node.getRhs());
      } else {
        second = filterByTreeNode(parts, schema, node.getLhs());
      }
      // intersect parts
      first.retainAll(second);
      return first;
    } else {
      throw new IllegalArgumentException("Operator " + node.getAndOr().name() + " is not supported yet.");
    }
  }

  /**
   * The constant is validated first: LIKE needs a String, and every other operator needs a
   * Comparable.
   */
  private Set<String> filterByLeafNode(Set<String> parts, List<FieldSchema> schema, ExpressionTree.LeafNode leaf) {
    if (parts == null || parts.isEmpty()) {
      return new HashSet<>();
    }
    if (leaf.operator == ExpressionTree.Operator.LIKE) {
      if (!(leaf.value instanceof String)) {
        throw new IllegalArgumentException("Operator LIKE is for String type value only.");
      }
    } else if (!(leaf.value instanceof Comparable)) {
      throw new IllegalArgumentException("Value must be comparable for operator " + leaf.operator.name());
    }
    String dataTypeName = null;
    // Column names match case-insensitively and the first match wins. A field without a type, or a
    // key absent from the schema, leaves dataTypeName null, and compare then infers the type from
    // the constant. Non-primitive types and string/non-string mismatches throw here, before any
    // name is parsed.
    for (FieldSchema field : schema) {
      if (field.isSetName() && field.getName().equalsIgnoreCase(leaf.keyName)) {
        if (field.isSetType()) {
          TypeInfo fType = TypeInfoUtils.getTypeInfoFromTypeString(field.getType().toLowerCase());
          if (!(fType instanceof PrimitiveTypeInfo)) {
            throw new IllegalArgumentException("Only primitive type field is supported for condition."
                + String.format(" However, type of field %s is %s.", field.getName(), fType.getClass()));
          }
          dataTypeName = TypeInfoUtils.getBaseName(fType.getTypeName());
          if (STRING_SET.contains(dataTypeName) != leaf.value instanceof String) {
            throw new IllegalArgumentException(String.format("Cannot compare between types %s and %s",
                dataTypeName, leaf.value.getClass().getName()));
          }
        }
        break;
      }
    }
    List<String> contained = new ArrayList<>();
    List<String> partValues = new ArrayList<>();
    // Names that fail to parse, or lack the key in its exact spelling, are left out of both lists.
    // This keeps contained and partValues index-aligned, and only these names are compared.
    for (String partName : parts) {
      try {
        Map<String, String> partSpec = Warehouse.makeSpecFromName(partName);
        if (partSpec.containsKey(leaf.keyName)) {
          contained.add(partName);
          partValues.add(partSpec.get(leaf.keyName));
        }
      } catch (Exception ignore) {
      }
    }
    int total = contained.size();
    if (leaf.operator == ExpressionTree.Operator.LIKE) {
      Boolean[] match = matchLike(partValues, (String) leaf.value);
      Set<String> filtered = new HashSet<>();
      for (int i = 0; i < total; i++) {
        if (match[i]) {
          filtered.add(contained.get(i));
        }
      }
      return filtered;
    } else {
      int[] compared;
      // Any exception from parsing or comparing empties this leaf's result for the whole batch
      // instead of failing the call. Examples are a non-numeric value in an int column or an
      // unsupported type.
      try {
        compared = compare(partValues, dataTypeName, leaf.value);
      } catch (Exception ignore) {
        // error in compare should be transformed to no matched
        return new HashSet<>();
      }
      Boolean[] match;
      // Each sign is value versus constant. For an int column, constant 5 and values "3", "5",
      // "7", compared is [-1, 0, 1], so GREATERTHAN keeps only the name holding "7". Operators not
      // listed match nothing.
      switch (leaf.operator) {
        case EQUALS:
          match = Arrays.stream(compared).mapToObj(d -> d == 0).toArray(Boolean[]::new);
          break;
        case GREATERTHAN:
          match = Arrays.stream(compared).mapToObj(d -> d > 0).toArray(Boolean[]::new);
          break;
        case LESSTHAN:
          match = Arrays.stream(compared).mapToObj(d -> d < 0).toArray(Boolean[]::new);
          break;
        case LESSTHANOREQUALTO:
          match = Arrays.stream(compared).mapToObj(d -> d <= 0).toArray(Boolean[]::new);
          break;
        case GREATERTHANOREQUALTO:
          match = Arrays.stream(compared).mapToObj(d -> d >= 0).toArray(Boolean[]::new);
          break;
        case NOTEQUALS:
        case NOTEQUALS2:
          match = Arrays.stream(compared).mapToObj(d -> d != 0).toArray(Boolean[]::new);
          break;
        default:
          match = Arrays.stream(compared).mapToObj(d -> false).toArray(Boolean[]::new);
      }
      Set<String> filtered = new HashSet<>();
      for (int i = 0; i < total; i++) {
        if (match[i]) {
          filtered.add(contained.get(i));
        }
      }
      return filtered;
    }
  }

  private Boolean[] matchLike(List<String> partValues, String value) {
    // TODO: impl this
    throw new IllegalArgumentException("LIKE operator is not supported yet.");
  }

  /**
   * A null type becomes string for a String constant and decimal otherwise. Checks run in order:
   * text types compare lexicographically. Integer and float columns use primitive compares when
   * the constant is a boxed integral or float. Any other numeric case falls through to BigDecimal.
   */
  private int[] compare(List<String> partValues, String dataTypeName, Object value) {
    if (dataTypeName == null) {
      if (value instanceof String) {
        dataTypeName = "string";
      } else {
        dataTypeName = "decimal";
      }
    }
    if (STRING_SET.contains(dataTypeName)) {
      if (!(value instanceof String)) {
        return new int[partValues.size()];
      }
      return CompareTool.compareString(partValues, (String) value);
    }
    // Long.valueOf throws on text such as "3.5" or "abc", and the caller turns that into no match.
    if (LONG_SET.contains(dataTypeName)) {
      if (CompareTool.toLongOk(value)) {
        Long[] data = partValues.stream().map(Long::valueOf).toArray(Long[]::new);
        return CompareTool.compareLong(data, ((Number) value).longValue());
      } else if (CompareTool.toDoubleOk(value)) {
        Long[] data = partValues.stream().map(Long::valueOf).toArray(Long[]::new);
        return CompareTool.compareLong(data, ((Number) value).doubleValue());
      }
    }
    if (DOUBLE_SET.contains(dataTypeName)) {
      if (CompareTool.toLongOk(value)) {
        Double[] data = partValues.stream().map(Double::valueOf).toArray(Double[]::new);
        return CompareTool.compareDouble(data, ((Number) value).longValue());
      } else if (CompareTool.toDoubleOk(value)) {
        Double[] data = partValues.stream().map(Double::valueOf).toArray(Double[]::new);
        return CompareTool.compareDouble(data, ((Number) value).doubleValue());
      }
    }
    // Reached by decimal columns, or by numeric columns whose constant is another Number such as
    // BigDecimal. Each value is parsed with new BigDecimal and compareTo ignores scale, so "1.50"
    // and 1.5 compare equal.
    if (LONG_SET.contains(dataTypeName)
        || DOUBLE_SET.contains(dataTypeName)
        || DECIMAL_SET.contains(dataTypeName)) {
      BigDecimal decimal = CompareTool.convertToDecimal(value);
      return partValues.stream().mapToInt(d -> new BigDecimal(d).compareTo(decimal)).toArray();
    }
    throw new IllegalArgumentException(String.format("Cannot make comparison between types: %s and %s.",
        dataTypeName, value.getClass().getName()));
  }

}
