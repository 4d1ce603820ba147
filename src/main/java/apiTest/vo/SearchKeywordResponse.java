package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//키워드 검색 조회 (searchKeyword) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class SearchKeywordResponse extends ResponseCommon {
	/**
	 * Adds only readcount. All other fields come from ResponseCommon.
	 */
	private String readcount;
}
