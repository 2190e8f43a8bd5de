/*
 * Setter-only contract with five setters: two int values, the suggestion text, a department list
 * and a source string list.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface Suggestion {
  void setConfidence(int conf);
  void setSpellCorrected(int spellCorrected);
  void setSuggestion(String suggestion);
  void setDepartments(List<SuggestionDepartment> dept);
  void setSource(List<String> source);
}
