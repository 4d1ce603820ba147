package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//키워드 검색 조회 (searchKeyword) 요청 파라매터
@Getter
@Setter
public class SearchKeywordRequest extends RequestCommon {
	/**
	 * Pass keyword already URL-encoded, because values are appended as they are.
	 */
	private String arrange, contentTypeId, areaCode, sigunguCode, keyword;
}
