package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//목록 서비스 4개와 detailCommon이 함께 쓰는 공통 정보 : 필드명 = 응답 item의 key
@Getter
@Setter
@ToString
public class ResponseCommon {
	private String contentid, contenttypeid, title, addr1, addr2, zipcode, areacode, sigungucode;
	private String cat1, cat2, cat3; // 대/중/소분류
	private String mapx, mapy, mlevel; // 경도, 위도, 지도 레벨
	private String tel, firstimage, firstimage2, createdtime, modifiedtime;
}
